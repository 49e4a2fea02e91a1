/*
 * Passes the given DomainFavourite to OfferFlowController.goToFavouriteActions, exposing that
 * method as a one-argument function returning Unit.
 */
package app.callbacks

import com.belronex.core.domain.model.favourites.DomainFavourite
import navigation.OfferFlowController

class OfferGoToFavouriteActionsRef(
  private val receiver: OfferFlowController
) : Function1<DomainFavourite, Unit> {
  override fun invoke(p1: DomainFavourite): Unit = receiver.goToFavouriteActions(p1)
}
