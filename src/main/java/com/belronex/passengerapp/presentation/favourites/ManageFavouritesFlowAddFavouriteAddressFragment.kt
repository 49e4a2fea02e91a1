/*
 * Supplies the manage-favourites address step through two overrides: one returns the flow view
 * model scoped to the activity, and the other passes the current favourite type from the
 * navigation arguments to the screen's view model.
 */
package com.belronex.passengerapp.presentation.favourites

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.belronex.passengerapp.app.favourites.ManageFavouriteAddressArgs
import com.belronex.passengerapp.app.favourites.ManageFavouriteAddressViewModel
import favouritesui.ManageFavouritesViewModel as ManageFavouritesFlowViewModel
import app.favourites.FavouriteAddressViewModel
import com.belronex.passengerapp.presentation.favourites.BaseManageFavouriteAddressFragment

class ManageFavouritesFlowAddFavouriteAddressFragment :
    BaseManageFavouriteAddressFragment<ManageFavouriteAddressViewModel>(
        ManageFavouriteAddressViewModel::class.java
    ) {

    /**
     * The delegate is lazy, so the shared view model is resolved on the first call and needs the
     * fragment to be attached to its activity.
     */
    override fun flowViewModel() = sharedViewModel

    override fun readNavArguments() {
        val args by navArgs<ManageFavouriteAddressArgs>()
        (viewModel as FavouriteAddressViewModel).setFavouriteType(args.currentFavouriteType)
    }

    // Scoped to the hosting activity so it is shared across the flow
    private val sharedViewModel: ManageFavouritesFlowViewModel by activityViewModels()
}
