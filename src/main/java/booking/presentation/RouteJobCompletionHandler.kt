package booking.presentation

import app.event.Event
import kotlinx.coroutines.CancellationException

internal class RouteJobCompletionHandler(private val viewModel: BookingViewModel) : Function1<Throwable?, Unit> {
    /**
     * Runs on every completion, including success and cancellation; only a job that failed tells the
     * pickup sheet that the cars nearby could not be shown.
     */
    override fun invoke(e: Throwable?) {
        if (e != null && e !is CancellationException) viewModel.snackbarEvent.postValue(Event(FetchFailedEvent))
        viewModel.isAddressLoading.postValue(false)
        viewModel.etaMinutes.postValue(viewModel.pendingEtaMinutes)
    }
}
