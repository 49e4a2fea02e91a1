package favourites

import com.belronex.passengerapp.presentation.favourites.AddFavouriteFlowConfirmFavouriteFragment
import com.belronex.passengerapp.presentation.favourites.ManageFavouritesFlowConfirmFavouriteFragment
import com.belronex.passengerapp.presentation.favourites.presentation.alrevel.AlreVelFragment

/**
 * Field injection for the favourite confirm and edit screens: the fragment component implements it, and the fragment's base casts
 * its generated component to it.
 */
interface FavouritesFragmentInjector {
    fun injectAddFavouriteFlowConfirmFavouriteFragment(fragment: AddFavouriteFlowConfirmFavouriteFragment)
    fun injectManageFavouritesFlowConfirmFavouriteFragment(fragment: ManageFavouritesFlowConfirmFavouriteFragment)
    fun injectAlreVelFragment(fragment: AlreVelFragment)
}
