package app.di2

import app.navigation.NavigationParams
import navigation.OfferFlowController

/**
 * Narrowed to AlreVel, so other NavigationParams subtypes will not compile here.
 */
class GoToAlreVelMain(
    private val offerFlowController: OfferFlowController
) : Function1<NavigationParams.AlreVel, Unit> {
    override fun invoke(params: NavigationParams.AlreVel) {
        offerFlowController.goToAlreVel(params)
    }
}
