/*
 * Exposes offerFlowController.goToDateSelection as a no-argument () -> Unit callable.
 */
package app.di2

import navigation.OfferFlowController

class GoToDateSelectionMain(
    private val offerFlowController: OfferFlowController
) : Function0<Unit> {
    override fun invoke() {
        offerFlowController.goToDateSelection()
    }
}
