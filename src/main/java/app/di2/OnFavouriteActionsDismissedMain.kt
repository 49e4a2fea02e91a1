/*
 * Exposes offerFlowController.onFavouriteActionsDismissed as a plain, non-suspending () -> Unit
 * callable.
 */
package app.di2

import navigation.OfferFlowController

class OnFavouriteActionsDismissedMain(
    private val offerFlowController: OfferFlowController
) : Function0<Unit> {
    override fun invoke() {
        offerFlowController.onFavouriteActionsDismissed()
    }
}
