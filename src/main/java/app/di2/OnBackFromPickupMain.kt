/*
 * Suspending wrapper over offerFlowController.onBackFromPickup, so invoke must run inside a
 * coroutine.
 */
package app.di2

import navigation.OfferFlowController

class OnBackFromPickupMain(
    private val offerFlowController: OfferFlowController
) {
    suspend operator fun invoke() {
        offerFlowController.onBackFromPickup()
    }
}
