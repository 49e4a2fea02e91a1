/*
 * Suspending wrapper over offerFlowController.onOfferScreenDismissed, so invoke must run inside a
 * coroutine.
 */
package app.di2

import navigation.OfferFlowController

class OnOfferScreenDismissedMain(
    private val offerFlowController: OfferFlowController
) {
    suspend operator fun invoke() {
        offerFlowController.onOfferScreenDismissed()
    }
}
