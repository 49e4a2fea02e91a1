/*
 * Forwards CreateFavourite parameters to offerFlowController; its function type accepts only that
 * NavigationParams subtype, so others fail to compile.
 */
package app.di2

import app.navigation.NavigationParams
import navigation.OfferFlowController

class GoToCreateFavouriteMain(
    private val offerFlowController: OfferFlowController
) : Function1<NavigationParams.CreateFavourite, Unit> {
    override fun invoke(params: NavigationParams.CreateFavourite) {
        offerFlowController.goToCreateFavourite(params)
    }
}
