/*
 * Wraps the flow controller's onNotesDismissed as a plain no-argument callback.
 */
package app.callbacks

import navigation.OfferFlowController

class OnNotesDismissedRef(private val receiver: OfferFlowController) : () -> Unit {
    override operator fun invoke() = receiver.onNotesDismissed()
}
