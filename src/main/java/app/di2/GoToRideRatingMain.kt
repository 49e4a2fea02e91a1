/*
 * Forwards a possibly null booking id to offerFlowController.goToRideRating without checking it.
 */
package app.di2

import navigation.OfferFlowController

class GoToRideRatingMain(
    private val offerFlowController: OfferFlowController
) : Function1<String?, Unit> {
    override fun invoke(bookingId: String?) {
        offerFlowController.goToRideRating(bookingId)
    }
}
