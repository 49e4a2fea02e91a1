/*
 * Hosts the manage-favourites flow in the same way as the add flow, but on BaseManageFlowActivity.
 * The soft keyboard never resizes the window, and the inflated layout is bound to the base class's
 * view model with this activity as lifecycle owner. The layout is shown, and then load is called.
 */
package com.belronex.passengerapp.presentation.favourites.presentation

import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import bindings.ActivityManageFavouritesFlowBinding
import com.sixfiveninetaxis.passengerapp.R
import favouritesui.ManageFavouritesViewModel as ManageFavouritesFlowViewModel
import flowbase.BaseManageFlowActivity

class ManageFavouritesFlowActivity : BaseManageFlowActivity<ManageFavouritesFlowViewModel>(
    ManageFavouritesFlowViewModel::class.java
) {

    lateinit var binding: ActivityManageFavouritesFlowBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_manage_favourites_flow,
            null,
            false
        )
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)


        setContentView(binding.root)

        viewModel.load()
    }
}
