/*
 * Dispatches the confirm analytics action first, then suspends on the view model's payment retry.
 */
package pairing.finalization

import app.analytics.events.ConfirmDismissEvent
import app.ui.dispatch

class OnConfirmDismissDialogCoroutine(
    private val viewModel: PairingFinalizationViewModelImpl,
) {
    suspend fun run() {
        viewModel.eventDispatcher.dispatchAction(ConfirmDismissEvent.Confirm)
        viewModel.onRetryPayment()
    }
}
