/*
 * Base fragment for the favourite address screens that, while its view exists, passes each address
 * the view model publishes to a ViewModelObserver built on this fragment.
 */
package app.favourites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.search.BaseComposeFragment
import binding.ScreenBinding
import app.di3.ViewModelObserver

abstract class FavouriteAddressFragment<T : FavouriteAddressViewModel>(
    viewModelClass: Class<T>) : BaseComposeFragment<T>(viewModelClass) {

    abstract fun getBinding(): ScreenBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Observing with viewLifecycleOwner ties the subscription to the view, so it ends when the
        // view is destroyed.
        viewModel.addressLiveData.observe(
            viewLifecycleOwner,
            ViewModelObserver(this)
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
