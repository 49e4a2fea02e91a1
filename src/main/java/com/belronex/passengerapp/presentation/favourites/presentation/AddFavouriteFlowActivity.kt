/*
 * Hosts the add-favourite flow. On creation it stops the soft keyboard from resizing the window
 * and inflates the flow layout with no parent. It then binds the layout to the view model supplied
 * by BaseFlowActivity, with this activity as lifecycle owner, shows it, and finally calls load.
 */
package com.belronex.passengerapp.presentation.favourites.presentation

import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import bindings.ActivityAddFavouriteFlowBinding
import com.sixfiveninetaxis.passengerapp.R
import favouritesui.AddFavouriteViewModel as AddFavouriteFlowViewModel
import flowbase.BaseFlowActivity

class AddFavouriteFlowActivity : BaseFlowActivity<AddFavouriteFlowViewModel>(AddFavouriteFlowViewModel::class.java) {

    lateinit var binding: ActivityAddFavouriteFlowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_add_favourite_flow,
            null,
            false
        )
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)

        setContentView(binding.root)

        viewModel.load()
    }
}
