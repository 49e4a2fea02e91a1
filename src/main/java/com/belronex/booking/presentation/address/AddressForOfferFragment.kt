/*
 * Opens an address screen driven by AddressForOfferViewModel: the base fragment creates the view,
 * then the focused field from the navigation arguments is passed to the view model's
 * onFieldSelected.
 */
package com.belronex.booking.presentation.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import address.ui.AddressFragmentBase
import address.ui.AddressForOfferFragmentArgs
import address.ui.AddressForOfferViewModel

class AddressForOfferFragment :
    AddressFragmentBase<AddressForOfferViewModel>(AddressForOfferViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view returned by the base call is discarded; binding.root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        val args by navArgs<AddressForOfferFragmentArgs>()
        viewModel.onFieldSelected(args.focusedField)
        return binding.root
    }
}
