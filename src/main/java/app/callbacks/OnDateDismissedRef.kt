/*
 * Wraps the flow controller's onDateDismissed as a plain no-argument callback.
 */
package app.callbacks

import navigation.OfferFlowController

class OnDateDismissedRef(private val receiver: OfferFlowController) : () -> Unit {
    override operator fun invoke() = receiver.onDateDismissed()
}
