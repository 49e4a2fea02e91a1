/*
 * Hands the CreateFavourite navigation parameters unchanged to
 * OfferFlowController.goToCreateFavourite, so that controller method can be passed as a
 * one-argument function.
 */
package app.callbacks

import app.navigation.NavigationParams as DomainNavigationParams
import navigation.OfferFlowController

class OfferGoToCreateFavouriteRef(
  private val receiver: OfferFlowController
) : Function1<DomainNavigationParams.CreateFavourite, Unit> {
  override fun invoke(p1: DomainNavigationParams.CreateFavourite): Unit = receiver.goToCreateFavourite(p1)
}
