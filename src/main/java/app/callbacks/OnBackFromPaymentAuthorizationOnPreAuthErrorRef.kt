/*
 * Wraps the flow controller's onBackFromPaymentAuthorizationOnPreAuthError as a suspend
 * no-argument callback that forwards each call.
 */
package app.callbacks

import navigation.OfferFlowController

class OnBackFromPaymentAuthorizationOnPreAuthErrorRef(private val receiver: OfferFlowController) : suspend () -> Unit {
    override suspend operator fun invoke() = receiver.onBackFromPaymentAuthorizationOnPreAuthError()
}
