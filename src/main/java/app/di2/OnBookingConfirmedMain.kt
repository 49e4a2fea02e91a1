/*
 * Suspending operator over offerFlowController.onBookingConfirmed; unlike the Alt variant, it
 * implements no function type.
 */
package app.di2

import navigation.OfferFlowController

class OnBookingConfirmedMain(
    private val offerFlowController: OfferFlowController
) {
    suspend operator fun invoke() {
        offerFlowController.onBookingConfirmed()
    }
}
