/*
 * Suspending wrapper over offerFlowController.onFavSelectedFromPickup, so invoke must run inside a
 * coroutine.
 */
package app.di2

import navigation.OfferFlowController

class OnFavSelectedFromPickupMain(
    private val offerFlowController: OfferFlowController
) {
    suspend operator fun invoke() {
        offerFlowController.onFavSelectedFromPickup()
    }
}
