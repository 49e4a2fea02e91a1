package addresses

import com.belronex.passengerapp.presentation.favourites.AddFavouriteFlowAddFavouriteAddressFragment
import com.belronex.passengerapp.presentation.favourites.ManageFavouritesFlowAddFavouriteAddressFragment
import com.belronex.passengerapp.presentation.favourites.presentation.favouriteaddress.AlreVelAddressFragment

/**
 * Field injection for the favourite address search screens: the fragment component implements it, and the fragment's base casts
 * its generated component to it.
 */
interface AddressSearchFragmentInjector {
    fun injectAddFavouriteFlowAddFavouriteAddressFragment(fragment: AddFavouriteFlowAddFavouriteAddressFragment)
    fun injectAlreVelAddressFragment(fragment: AlreVelAddressFragment)
    fun injectManageFavouritesFlowAddFavouriteAddressFragment(fragment: ManageFavouritesFlowAddFavouriteAddressFragment)
}
