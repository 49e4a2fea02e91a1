/*
 * Suspending wrapper over offerFlowController.goToDelivery, so invoke must be called from a
 * coroutine.
 */
package app.di2

import navigation.OfferFlowController

class GoToDeliveryMain(
    private val offerFlowController: OfferFlowController
) {
    suspend operator fun invoke() {
        offerFlowController.goToDelivery()
    }
}
