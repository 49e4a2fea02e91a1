package app.favourites

import androidx.navigation.NavController
import app.core.BaseCoordinator
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType

/**
 * Coordinator of the add favourite flow (address step, then name/confirm step). [start] shows the
 * flow's graph with the favourite type the flow was opened for.
 */
interface AddFavouriteNavigator : BaseCoordinator {

    /** Nav controller of the flow's nav host, or null when no flow activity is current. */
    fun getNavController(): NavController?

    /** From the address step to the step that names and saves the favourite. */
    fun goToConfirmFavourite(type: DomainFavouriteType, address: DomainAddress)

    /** One step back in the flow. */
    fun navigateBack()

    /** Ends the flow (its activity finishes). */
    fun close()
}
