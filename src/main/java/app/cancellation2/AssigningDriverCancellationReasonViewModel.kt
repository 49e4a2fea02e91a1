package app.cancellation2

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.analytics.ride.AssigningDriverCancellationReasonSubmittedEvent
import app.analytics.ride.SearchDriverCancellationOptionViewedEvent
import app.cancellation.CancellationReason
import app.cancellation.CancellationReasonListViewModel
import app.cancellation.CancellationReasonRepository
import app.dispatch.DispatcherRunner
import app.ui.trackEvent
import kotlinx.coroutines.launch
import kw.o0_2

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
     * Submitting a reason here only records an analytics event.
     */
    override suspend fun submitReason(cancellationReason: CancellationReason) {
        trackEvent(repository, AssigningDriverCancellationReasonSubmittedEvent(cancellationReason))
    }

    /**
     * Launched in viewModelScope on o0_2.c, so the view event is dropped if the view model is
     * cleared first.
     */
    override fun refresh() {
        viewModelScope.launch(o0_2.c) {
            trackEvent(repository, SearchDriverCancellationOptionViewedEvent)
        }
    }
}
