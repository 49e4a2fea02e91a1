/*
 * Exposes offerFlowController.goToAppSettings as a no-argument () -> Unit callable.
 */
package app.di2

import navigation.OfferFlowController

class GoToAppSettingsMain(
    private val offerFlowController: OfferFlowController
) : Function0<Unit> {
    override fun invoke() {
        offerFlowController.goToAppSettings()
    }
}
