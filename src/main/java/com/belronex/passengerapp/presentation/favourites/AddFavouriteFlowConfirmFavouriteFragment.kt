/*
 * Starts the confirm step of the add-favourite flow by passing the address and new favourite type
 * from the navigation arguments into the view model once the base class has built the view.
 */
package com.belronex.passengerapp.presentation.favourites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.belronex.passengerapp.app.favourites.AddFavouriteConfirmArgs
import favourites.confirm.ConfirmFavouriteViewModel
import favourites.confirm.BaseViewModelFragment as BaseConfirmFavouriteFragment

class AddFavouriteFlowConfirmFavouriteFragment :
    BaseConfirmFavouriteFragment<ConfirmFavouriteViewModel>(ConfirmFavouriteViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Each time the view is recreated, these arguments are read again and the view model is
        // initialised again with the same values.
        val args by navArgs<AddFavouriteConfirmArgs>()
        viewModel.initialise(
            args.favouriteAddress,
            args.newFavouriteType
        )
        return view
    }
}
