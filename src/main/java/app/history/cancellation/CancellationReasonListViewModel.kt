package app.history.cancellation

import analytics.events.HistoryConfirmationCancellationReasonSubmittedEvent
import android.app.Application
import app.domain.cancellation.CancellationReasonRepository
import cancellation.CancellationReason
import dispatch.DispatcherRunner

/**
 * The cancellation reasons of an upcoming booking cancelled from the history (the booking is
 * cancelled before the sheet opens). Submitting a reason tracks it; the sheet then closes through
 * [dismissAction].
 */
class CancellationReasonListViewModel(
    application: Application,
    dismissAction: suspend () -> Unit,
    repository: CancellationReasonRepository,
    private val analytics: DispatcherRunner,
) : app.cancellation.CancellationReasonListViewModel(application, repository, dismissAction) {

    override suspend fun submitReason(reason: CancellationReason) {
        analytics.dispatch(HistoryConfirmationCancellationReasonSubmittedEvent(reason))
    }
}
