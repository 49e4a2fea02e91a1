/*
 * Specialises the shared cancellation-reason list for the driver-assignment stage by turning its
 * two hooks into analytics: submitting a reason tracks a submitted event carrying that reason, and
 * refresh tracks a viewed event. Dismissal and reason loading are handed to the base class through
 * the constructor arguments.
 */
package app.cancellation2

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.analytics.ride.AssigningDriverCancellationReasonSubmittedEvent
import app.analytics.ride.SearchDriverCancellationOptionViewedEvent
import cancellation.CancellationReason
import app.cancellation.CancellationReasonListViewModel
import app.domain.cancellation.CancellationReasonRepository
import dispatch.DispatcherRunner
import app.ui.trackEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class AssigningDriverCancellationReasonViewModel(
    application: Application,
    dismissAction: suspend () -> Unit,
    cancellationReasonRepository: CancellationReasonRepository,
    private val repository: DispatcherRunner
) : CancellationReasonListViewModel(
    application,
    cancellationReasonRepository,
    dismissAction
) {
    /**
     * Only records the analytics event; nothing else happens with the chosen reason here.
     */
    override suspend fun submitReason(cancellationReason: CancellationReason) {
        trackEvent(repository, AssigningDriverCancellationReasonSubmittedEvent(cancellationReason))
    }

    /**
     * Launched in viewModelScope on Dispatchers.IO, so the view event is dropped if the view model is
     * cleared first.
     */
    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            trackEvent(repository, SearchDriverCancellationOptionViewedEvent)
        }
    }
}
