/*
 * Opens the add-favourite activity through startFlow, passing the favourite type, or null for a
 * custom one, in its navigation params.
 */
package app.presentation.favourites

import app.context.ContextProvider
import app.navigation.NavigationParams
import app.presentation.ADD_FAVOURITE_ACTIVITY
import app.presentation.startFlow
import com.belronex.core.domain.model.favourites.DomainFavouriteType

class FavouritesFlowImpl(
    private val contextProvider: ContextProvider
) : FavouritesFlow {

    override fun startAddFavourite(favouriteType: DomainFavouriteType?) {
        // A non-activity context gets a new task.
        contextProvider.getContext().startFlow(ADD_FAVOURITE_ACTIVITY, NavigationParams.AddFavourite(favouriteType))
    }
}
