/*
 * Wraps the flow controller's onBackFromPaymentAuthorizationPressed as a suspend no-argument
 * callback.
 */
package app.callbacks

import navigation.OfferFlowController

class OnBackFromPaymentAuthorizationPressedRef2(private val receiver: OfferFlowController) : suspend () -> Unit {
    override suspend operator fun invoke() = receiver.onBackFromPaymentAuthorizationPressed()
}
