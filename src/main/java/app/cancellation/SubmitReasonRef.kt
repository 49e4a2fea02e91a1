/*
 * Callable that submits the view model's selected reason, as its type and custom text, on the IO
 * dispatcher in the view model's scope, and attaches SubmitCompletionHandler to that job.
 */
package app.cancellation

import androidx.lifecycle.viewModelScope
import cancellation.CancellationReason
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class SubmitReasonRef(
    private val receiver: CancellationReasonListViewModel,
) : () -> Unit {
    override fun invoke() {
        // Read once, so the launch uses the choice made when this is invoked.
        val reason = receiver.selectedReason
        val job = if (reason != null) {
            receiver.viewModelScope.launch(Dispatchers.IO) {
                receiver.submitReason(CancellationReason(reason.type, reason.otherText))
            }.invokeOnCompletion(SubmitCompletionHandler(receiver))
        } else {
            null
        }
        // Without a selected reason the sheet is dismissed right away.
        if (job == null) {
            receiver.requestDismiss()
        }
    }
}
