package presentation

import app.navigation.NavigationParams
import com.belronex.core.domain.model.favourites.DomainFavourite
import favouritessettings.FavouritesSettingsCoordinator

/**
 * From the favourites settings to editing the favourite the user picked.
 */
class FavouritesSettingsEditNavigation(private val coordinator: FavouritesSettingsCoordinator) : (DomainFavourite) -> Unit {
    override fun invoke(favourite: DomainFavourite) {
        coordinator.goToAlreVel(NavigationParams.AlreVel(favourite))
    }
}
