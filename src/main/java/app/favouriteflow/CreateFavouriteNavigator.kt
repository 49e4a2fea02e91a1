package app.favouriteflow

import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType

/**
 * Navigation of the create-favourite flow: from the chosen address to the confirmation, back from
 * it, and out of the flow.
 */
interface CreateFavouriteNavigator {
    fun goToConfirmFavourite(favouriteType: DomainFavouriteType, address: DomainAddress)
    fun onBackFromConfirmFavourite()
    fun dismiss()
}
