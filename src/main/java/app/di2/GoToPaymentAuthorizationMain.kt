/*
 * Passes the nullable code and hostId unchanged to offerFlowController.goToPaymentAuthorization,
 * with no null check here.
 */
package app.di2

import navigation.OfferFlowController

class GoToPaymentAuthorizationMain(
    private val offerFlowController: OfferFlowController
) : Function2<String?, String?, Unit> {
    override fun invoke(code: String?, hostId: String?) {
        offerFlowController.goToPaymentAuthorization(code, hostId)
    }
}
