/*
 * Forwards a DomainFavourite to BookingView.goToFavouriteActions, so that view method can be
 * passed around as a one-argument function.
 */
package app.callbacks

import bookingview.BookingView
import com.belronex.core.domain.model.favourites.DomainFavourite

class BookingGoToFavouriteActionsRef(
  private val receiver: BookingView
) : Function1<DomainFavourite, Unit> {
  override fun invoke(p1: DomainFavourite): Unit = receiver.goToFavouriteActions(p1)
}
