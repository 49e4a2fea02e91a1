/*
 * Adapts the shared cancellation-reason list view model to prebooking. The application, repository
 * and dismiss action are handed unchanged to the parent. This class's own overrides only send
 * analytics through the dispatcher runner: submitting a reason sends a submitted event carrying
 * that reason, and refreshing sends a viewed event.
 */
package app.booking.prebooking

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.domain.cancellation.CancellationReasonRepository
import cancellation.CancellationReason
import app.ui.dispatch
import analytics.events.CancellationOptionSubmittedEvent
import analytics.events.CancellationOptionViewedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dispatch.DispatcherRunner
import app.cancellation.CancellationReasonListViewModel

class PrebookingCancellationReasonViewModel(
    application: Application,
    onDismiss: suspend () -> Unit,
    repository: CancellationReasonRepository,
    val dispatchers: DispatcherRunner
) : CancellationReasonListViewModel(
    application= application,
    repository = repository,
    dismissAction = onDismiss
) {

    /**
     * The parent's submitReason is not called here, so the chosen reason goes only into the
     * analytics event.
     */
    override suspend fun submitReason(reason: CancellationReason) {
        dispatchers.dispatch(CancellationOptionSubmittedEvent(cancellationReason=reason))
    }

    override fun refresh() {
        // Runs on viewModelScope with the IO dispatcher, so refresh returns at once and the
        // dispatch is cancelled when the view model's scope is.
        viewModelScope.launch(Dispatchers.IO) {
            dispatchers.dispatch(CancellationOptionViewedEvent)
        }

    }

}
