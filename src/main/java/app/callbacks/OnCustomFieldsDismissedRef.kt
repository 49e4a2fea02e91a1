/*
 * Wraps the flow controller's onCustomFieldsDismissed as a plain no-argument callback.
 */
package app.callbacks

import navigation.OfferFlowController

class OnCustomFieldsDismissedRef(private val receiver: OfferFlowController) : () -> Unit {
    override operator fun invoke() = receiver.onCustomFieldsDismissed()
}
