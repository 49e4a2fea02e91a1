package presentation

import app.favourites.ManageFavouritesNavigator
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType

/** An address was picked for a new favourite in the manage flow: goes on to naming it. */
class ManageFavouriteAddressNextNavigation(private val coordinator: ManageFavouritesNavigator) :
    (DomainFavouriteType, DomainAddress) -> Unit {
    override fun invoke(type: DomainFavouriteType, address: DomainAddress) =
        coordinator.goToConfirmFavourite(type, address)
}
