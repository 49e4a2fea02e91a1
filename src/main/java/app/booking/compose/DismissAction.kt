/*
 * Wraps the view model's dismiss request as a plain no-argument callback.
 */
package app.booking.compose

import app.booking.prebook.PrebookingConfirmationViewModel

class DismissAction(val model: PrebookingConfirmationViewModel): () -> Unit {
    override fun invoke() {
        model.requestDismiss()
    }
}
