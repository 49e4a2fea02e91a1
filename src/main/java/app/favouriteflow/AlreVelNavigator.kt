package app.favouriteflow

import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType

/**
 * Navigation of the edit-favourite (AlreVel) flow: from the favourite to its address, on to the
 * confirmation, back through each step, and out of the flow.
 */
interface AlreVelNavigator {
    fun goToAlreVelAddress(favouriteType: DomainFavouriteType?)
    fun goToConfirmFavourite(favouriteType: DomainFavouriteType, address: DomainAddress)
    fun onBackFromAlreVel()
    fun onBackFromAlreVelAddress()
    fun onBackFromConfirmFavourite()
    fun dismiss()
}
