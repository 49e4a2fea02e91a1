package navigation

import com.belronex.passengerapp.presentation.favourites.presentation.AddFavouriteFlowActivity
import com.belronex.passengerapp.presentation.favourites.presentation.ManageFavouritesFlowActivity

/**
 * Field injection for the favourite address flows: the activity component implements it, and the activity's base casts
 * its generated component to it.
 */
interface NavigationActivityInjector {
    fun injectAddFavouriteFlowActivity(activity: AddFavouriteFlowActivity)
    fun injectManageFavouritesFlowActivity(activity: ManageFavouritesFlowActivity)
}
