/*
 * Starts the confirm step of the manage-favourites flow by giving the view model the address and
 * current favourite type from the navigation arguments after the base class builds the view.
 */
package com.belronex.passengerapp.presentation.favourites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.belronex.passengerapp.app.favourites.ManageConfirmArgs
import favourites.confirm.ConfirmFavouriteViewModel as ManageConfirmFavouriteViewModel
import favourites.confirm.BaseViewModelFragment as BaseManageConfirmFavouriteFragment

class ManageFavouritesFlowConfirmFavouriteFragment :
    BaseManageConfirmFavouriteFragment<ManageConfirmFavouriteViewModel>(
        ManageConfirmFavouriteViewModel::class.java
    ) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // navArgs throws if the fragment has no arguments, so this screen must be reached through
        // navigation that supplies them.
        val args by navArgs<ManageConfirmArgs>()
        viewModel.initialise(
            args.favouriteAddress,
            args.currentFavouriteType
        )
        return view
    }
}
