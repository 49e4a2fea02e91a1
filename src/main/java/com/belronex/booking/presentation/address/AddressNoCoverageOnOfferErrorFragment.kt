/*
 * Reuses the address fragment base with AddressPickupViewModel: the view is created, the field
 * named by the navigation arguments is selected, and the binding's root is returned.
 */
package com.belronex.booking.presentation.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import address.ui.AddressFragmentBase
import address.ui.AddressNoCoverageOnOfferErrorFragmentArgs
import address.ui.AddressPickupViewModel

class AddressNoCoverageOnOfferErrorFragment :
    AddressFragmentBase<AddressPickupViewModel>(AddressPickupViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // navArgs is lazy, so the arguments are read only when the next line reads focusedField.
        val args by navArgs<AddressNoCoverageOnOfferErrorFragmentArgs>()
        viewModel.onFieldSelected(args.focusedField)
        return binding.root
    }
}
