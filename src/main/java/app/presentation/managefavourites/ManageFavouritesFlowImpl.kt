/*
 * Starts the manage-favourites flow by passing the optional navigation params, null included,
 * unchanged to ManageFavouritesFlowNavigator, which does the actual opening.
 */
package app.presentation.managefavourites

import app.context.ContextProvider
import app.navigation.NavigationParams
import app.navigation.managefavourites.ManageFavouritesFlowNavigator

class ManageFavouritesFlowImpl(
    private val contextProvider: ContextProvider,
    private val manageFavouritesFlowNavigator: ManageFavouritesFlowNavigator
) : ManageFavouritesFlow {

    override fun start(params: NavigationParams?) {
        manageFavouritesFlowNavigator.openManageFavourites(params)
    }
}
