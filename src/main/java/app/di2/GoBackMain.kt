/*
 * Wraps offerFlowController.goBack as a no-argument () -> Unit callable.
 */
package app.di2

import navigation.OfferFlowController

class GoBackMain(
    private val offerFlowController: OfferFlowController
) : Function0<Unit> {
    override fun invoke() {
        offerFlowController.goBack()
    }
}
