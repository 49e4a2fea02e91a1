/*
 * Sends the view model a CreateFavourite navigation event for the given favourite type.
 */
package pickup

import app.navigation.NavigationParams
import com.belronex.core.domain.model.favourites.DomainFavouriteType

internal class AddFavouriteRef(private val receiver: PickupViewModel) : (DomainFavouriteType) -> Unit {
    override fun invoke(p0: DomainFavouriteType) = receiver.onBookingEvent(NavigationParams.CreateFavourite(p0))
}
