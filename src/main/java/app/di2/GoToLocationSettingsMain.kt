/*
 * Suspending wrapper over offerFlowController.goToLocationSettings, so invoke must run inside a
 * coroutine.
 */
package app.di2

import navigation.OfferFlowController

class GoToLocationSettingsMain(
    private val offerFlowController: OfferFlowController
) {
    suspend operator fun invoke() {
        offerFlowController.goToLocationSettings()
    }
}
