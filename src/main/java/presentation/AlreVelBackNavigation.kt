package presentation

import app.favourites.ManageFavouritesNavigator
import com.belronex.core.domain.model.favourites.DomainFavouriteType

/**
 * Back from the edit favourite screen. It stands where the screen reports the favourite's type
 * (the type is not needed to leave the screen).
 */
class AlreVelBackNavigation(private val coordinator: ManageFavouritesNavigator) : (DomainFavouriteType) -> Unit {
    override fun invoke(type: DomainFavouriteType) = coordinator.navigateBack()
}
