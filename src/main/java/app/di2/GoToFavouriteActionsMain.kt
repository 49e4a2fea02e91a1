/*
 * Hands the given DomainFavourite unchanged to offerFlowController.goToFavouriteActions and fits
 * wherever a (DomainFavourite) -> Unit is expected.
 */
package app.di2

import com.belronex.core.domain.model.favourites.DomainFavourite
import navigation.OfferFlowController

class GoToFavouriteActionsMain(
    private val offerFlowController: OfferFlowController
) : Function1<DomainFavourite, Unit> {
    override fun invoke(favourite: DomainFavourite) {
        offerFlowController.goToFavouriteActions(favourite)
    }
}
