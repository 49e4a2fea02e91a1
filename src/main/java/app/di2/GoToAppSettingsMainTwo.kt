/*
 * Same as GoToAppSettingsMain: each invoke calls offerFlowController.goToAppSettings, typed as a
 * () -> Unit.
 */
package app.di2

import navigation.OfferFlowController

class GoToAppSettingsMainTwo(
    private val offerFlowController: OfferFlowController
) : Function0<Unit> {
    override fun invoke() {
        offerFlowController.goToAppSettings()
    }
}
