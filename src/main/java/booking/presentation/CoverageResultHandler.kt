/*
 * Completion callback that acts on the coverage result left in a shared reference and ignores the
 * throwable it receives. A true result starts a fresh ETA fetch, a false result ends address
 * loading, and an unset null result, as left when the check never assigned it, does nothing.
 */
package booking.presentation

import androidx.lifecycle.viewModelScope
import app.event.Event
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class CoverageResultHandler(
    private val isCoverageAvailable: Ref.ObjectRef<Boolean?>,
    private val viewModel: BookingViewModel,
    private val latitude: Double,
    private val longitude: Double,
) : Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
        when (isCoverageAvailable.element) {
            true -> {
                viewModel.coverageEvent.postValue(Event(CoverageAvailableEvent))
                viewModel.pendingEtaMinutes = null
                viewModel.isAddressLoading.postValue(true)
                // Cancelling first leaves only the newest ETA job tracked in etaJob;
                // pendingEtaMinutes was reset just above, so until the new fetch succeeds,
                // completion posts null.
                viewModel.etaJob?.cancel()
                val job = viewModel.viewModelScope.async(Dispatchers.IO) {
                    viewModel.fetchEtaCoroutine(latitude, longitude)
                }
                viewModel.etaJob = job
                job.invokeOnCompletion(RouteJobCompletionHandler(viewModel))
            }

            false -> {
                viewModel.coverageEvent.postValue(Event(CoverageNotAvailableEvent))
                viewModel.isAddressLoading.postValue(false)
                viewModel.etaMinutes.postValue(viewModel.pendingEtaMinutes)
            }

            else -> Unit
        }
    }
}
