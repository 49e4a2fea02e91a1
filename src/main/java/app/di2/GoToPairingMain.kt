/*
 * Suspending wrapper over offerFlowController.goToPairing, so invoke must be called from a
 * coroutine.
 */
package app.di2

import navigation.OfferFlowController

class GoToPairingMain(
    private val offerFlowController: OfferFlowController
) {
    suspend operator fun invoke() {
        offerFlowController.goToPairing()
    }
}
