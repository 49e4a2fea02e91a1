/*
 * Same as GoToLocationSettingsMain: a suspending call to offerFlowController.goToLocationSettings.
 */
package app.di2

import navigation.OfferFlowController

class GoToLocationSettingsMainTwo(
    private val offerFlowController: OfferFlowController
) {
    suspend operator fun invoke() {
        offerFlowController.goToLocationSettings()
    }
}
