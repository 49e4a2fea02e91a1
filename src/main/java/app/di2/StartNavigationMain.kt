/*
 * Starts the offer flow by passing any NavigationParams subtype to offerFlowController.start;
 * invoke suspends, so call it from a coroutine.
 */
package app.di2

import app.navigation.NavigationParams
import navigation.OfferFlowController

class StartNavigationMain(
    private val offerFlowController: OfferFlowController
) {
    suspend operator fun invoke(params: NavigationParams) {
        offerFlowController.start(params)
    }
}
