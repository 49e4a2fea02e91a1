package presentation

import app.favourites.AddFavouriteNavigator
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType

/** An address was picked in the add favourite flow: goes on to naming and confirming it. */
class AddFavouriteAddressNextNavigation(private val coordinator: AddFavouriteNavigator) :
    (DomainFavouriteType, DomainAddress) -> Unit {
    override fun invoke(type: DomainFavouriteType, address: DomainAddress) =
        coordinator.goToConfirmFavourite(type, address)
}
