/*
 * Adapts BookingView.goToCreateFavourite into a one-argument function, passing the CreateFavourite
 * navigation parameters to the view unchanged.
 */
package app.callbacks

import bookingview.BookingView
import app.navigation.NavigationParams as DomainNavigationParams

class BookingGoToCreateFavouriteRef(
  private val receiver: BookingView
) : Function1<DomainNavigationParams.CreateFavourite, Unit> {
  override fun invoke(p1: DomainNavigationParams.CreateFavourite): Unit = receiver.goToCreateFavourite(p1)
}
