package com.belronex.passengerapp.presentation.favourites

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.belronex.passengerapp.app.favourites.AddFavouriteAddressArgs
import com.belronex.passengerapp.app.favourites.AddFavouriteAddressViewModel
import favouritesui.AddFavouriteViewModel as AddFavouriteFlowViewModel
import com.belronex.passengerapp.presentation.favourites.BaseFavouriteAddressFragment

class AddFavouriteFlowAddFavouriteAddressFragment :
    BaseFavouriteAddressFragment<AddFavouriteAddressViewModel>(AddFavouriteAddressViewModel::class.java) {

    /**
     * Gives the base fragment the activity-scoped model, so state set here is visible to later
     * screens in the flow.
     */
    override fun flowViewModel() = sharedViewModel

    override fun readNavArguments() {
        // navArgs is lazy; the bundle is read only when args is accessed.
        val args by navArgs<AddFavouriteAddressArgs>()
        viewModel.setFavouriteType(args.favouriteType)
    }

    // Scoped to the hosting activity so it is shared across the flow
    private val sharedViewModel: AddFavouriteFlowViewModel by activityViewModels()
}
