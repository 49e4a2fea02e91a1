package waitingconfirmation

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.analytics.ride.LongWaitingCancellationOptionViewedEvent
import app.analytics.ride.LongWaitingCancellationReasonSubmittedEvent
import app.cancellation.CancellationReasonListViewModel
import app.domain.cancellation.CancellationReasonRepository
import app.ui.trackEvent
import cancellation.CancellationReason
import dispatch.DispatcherRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The reasons asked for after a ride was cancelled during a long wait for confirmation.
 * Submitting a reason records it in analytics; the sheet then closes through [dismissAction].
 */
class WaitingConfirmationCancellationReasonViewModel(
    application: Application,
    dismissAction: suspend () -> Unit,
    cancellationReasonRepository: CancellationReasonRepository,
    private val analytics: DispatcherRunner
) : CancellationReasonListViewModel(application, cancellationReasonRepository, dismissAction) {

    override suspend fun submitReason(reason: CancellationReason) {
        trackEvent(analytics, LongWaitingCancellationReasonSubmittedEvent(reason))
    }

    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            trackEvent(analytics, LongWaitingCancellationOptionViewedEvent)
        }
    }
}
