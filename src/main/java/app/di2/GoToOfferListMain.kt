/*
 * Forwards a DomainFleet to offerFlowController.goToOfferList and fits wherever a (DomainFleet) ->
 * Unit is expected.
 */
package app.di2

import booking.DomainFleet
import navigation.OfferFlowController

class GoToOfferListMain(
    private val offerFlowController: OfferFlowController
) : Function1<DomainFleet, Unit> {
    override fun invoke(fleet: DomainFleet) {
        offerFlowController.goToOfferList(fleet)
    }
}
