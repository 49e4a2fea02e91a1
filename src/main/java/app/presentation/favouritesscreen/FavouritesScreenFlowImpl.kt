/*
 * Opens the manage-favourites activity from the current context, with no navigation params.
 */
package app.presentation.favouritesscreen

import app.context.ContextProvider
import app.presentation.MANAGE_FAVOURITES_ACTIVITY
import app.presentation.startFlow

class FavouritesScreenFlowImpl(
    private val contextProvider: ContextProvider
) : FavouritesScreenFlow {

    override fun start() {
        // startFlow adds a new-task flag for non-activity contexts.
        contextProvider.getContext().startFlow(MANAGE_FAVOURITES_ACTIVITY)
    }
}
