package cancellationreasons

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.analytics.ride.DriverOnTheWayToPickupCancellationOptionViewedEvent
import app.analytics.ride.DriverOnTheWayToPickupCancellationReasonSubmittedEvent
import app.cancellation.CancellationReasonListViewModel
import app.domain.cancellation.CancellationReasonRepository
import app.ui.trackEvent
import cancellation.CancellationReason
import dispatch.DispatcherRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The reasons asked for after a ride was cancelled while the driver was on the way to the pickup.
 * Submitting a reason records it in analytics; the sheet then closes through [dismissAction].
 */
class DriverDetailsCancellationReasonViewModel(
    application: Application,
    dismissAction: suspend () -> Unit,
    cancellationReasonRepository: CancellationReasonRepository,
    private val analytics: DispatcherRunner
) : CancellationReasonListViewModel(application, cancellationReasonRepository, dismissAction) {

    override suspend fun submitReason(reason: CancellationReason) {
        trackEvent(analytics, DriverOnTheWayToPickupCancellationReasonSubmittedEvent(reason))
    }

    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            trackEvent(analytics, DriverOnTheWayToPickupCancellationOptionViewedEvent)
        }
    }
}
