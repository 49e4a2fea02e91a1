package app.history.cancellation

import analytics.events.HistoryConfirmationCancellationReasonSubmittedEvent
import android.app.Application
import app.analytics.AnalyticsDataSource
import app.domain.cancellation.CancellationReasonRepository
import cancellation.CancellationReason

/**
 * The cancellation reasons of an upcoming booking cancelled from the history. Submitting a reason
 * tracks it, then [onReasonSubmitted] cancels the booking.
 */
class CancellationReasonListViewModel(
    application: Application,
    repository: CancellationReasonRepository,
    dismissAction: suspend () -> Unit,
    private val analyticsDataSource: AnalyticsDataSource,
    private val onReasonSubmitted: suspend (CancellationReason) -> Unit,
) : app.cancellation.CancellationReasonListViewModel(application, repository, dismissAction) {

    override suspend fun submitReason(reason: CancellationReason) {
        analyticsDataSource.track(HistoryConfirmationCancellationReasonSubmittedEvent(reason))
        onReasonSubmitted(reason)
    }
}
