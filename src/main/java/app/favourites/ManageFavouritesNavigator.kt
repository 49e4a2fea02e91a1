package app.favourites

import androidx.navigation.NavController
import app.core.BaseCoordinator
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType

/**
 * Coordinator of the manage favourites flow: the favourites list, adding a favourite (address,
 * then name) and editing one (AlreVel, with its address and name editors).
 */
interface ManageFavouritesNavigator : BaseCoordinator {

    /** Nav controller of the flow's nav host, or null when no flow activity is current. */
    fun getNavController(): NavController?

    /** Starts adding a favourite of [favouriteType] (null: a custom one). */
    fun goToAddFavourite(favouriteType: DomainFavouriteType?)

    /** Opens the edit screen of [favourite]. */
    fun goToAlreVel(favourite: DomainFavourite)

    /** From the address step of a new favourite to the step that names and saves it. */
    fun goToConfirmFavourite(type: DomainFavouriteType, address: DomainAddress)

    /** From the edit screen to the address editor of the favourite. */
    fun goToAlreVelAddress()

    /** From the edit screen to the name editor of the favourite. */
    fun goToAlreVelName()

    /** Back to the favourites list, dropping the add or edit screens above it. */
    fun backToFavourites()

    /** One screen back. */
    fun navigateBack()

    /** Ends the flow (its activity finishes). */
    fun close()
}
