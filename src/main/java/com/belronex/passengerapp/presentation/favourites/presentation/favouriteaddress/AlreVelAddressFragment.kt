/*
 * Address step of the manage flow. It reads the favourite type from its navigation arguments into
 * its own view model. For the base class's flow model it hands over the activity-scoped
 * manage-favourites model rather than a fragment-owned one.
 */
package com.belronex.passengerapp.presentation.favourites.presentation.favouriteaddress

import addressedit.BaseFavouriteAddressFragment
import app.favourites.AlreVelAddressFragmentArgs
import app.favourites.AlreVelAddressViewModel
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import favouritesui.ManageFavouritesViewModel as ManageFavouritesFlowViewModel
import flowbase.BaseFlowViewModel

class AlreVelAddressFragment : BaseFavouriteAddressFragment<AlreVelAddressViewModel>(
    AlreVelAddressViewModel::class.java
) {

    private val viewModel by activityViewModels<ManageFavouritesFlowViewModel>()

    override fun readArguments() {
        val arguments by navArgs<AlreVelAddressFragmentArgs>()
        getViewModel().setFavouriteType(arguments.favouriteType)
    }

    /**
     * Returns the activity-scoped model, so the base class works on the same instance as the other
     * fragments of this activity.
     */
    override fun obtainViewModel(): BaseFlowViewModel {
        return viewModel
    }
}
