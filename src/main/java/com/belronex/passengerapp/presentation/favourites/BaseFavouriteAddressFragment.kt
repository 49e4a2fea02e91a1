package com.belronex.passengerapp.presentation.favourites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.favourites.FavouriteAddressFragment
import app.favourites.FavouriteAddressViewModel
import binding.ScreenBinding
import flowbase.BaseFlowViewModel

/**
 * Base of the address step of a favourites flow: the address search for the new favourite; the
 * picked address is handed to the flow's shared view model ([flowViewModel]).
 */
abstract class BaseFavouriteAddressFragment<T : FavouriteAddressViewModel>(viewModelClass: Class<T>) :
    FavouriteAddressFragment<T>(viewModelClass) {

    /** The flow's shared view model, which receives the picked address. */
    abstract fun flowViewModel(): BaseFlowViewModel

    /** Reads the navigation arguments into this step's view model. */
    abstract fun readNavArguments()

    override fun getBinding(): ScreenBinding = ScreenBinding(requireView())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        readNavArguments()
        val view = super.onCreateView(inflater, container, savedInstanceState)
        viewModel.addressLiveData.observe(viewLifecycleOwner) { address ->
            if (address != null) flowViewModel().selectedAddress.postValue(address)
        }
        return view
    }
}
