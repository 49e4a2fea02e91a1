/*
 * Shows the driver-details step through a Compose TipsRoute, backed by a DriverDetailsViewModel
 * from the shared-view-model base. onCreateView puts one DriverDetailsObserver on statusLive and
 * another on navigationEvents, then stops the shared booking view model's refresh. This screen's
 * own refresh runs from each onResume and is stopped on each onPause.
 */
package com.belronex.booking.presentation.elnovia.presentation.driverdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.booking.databinding.ComposeBindingBase as FragmentDriverDetailsBinding
import app.elnovia.ui.DriverDetailsObserver
import app.elnovia.ui.DriverDetailsViewModel
import app.tips2.TipsRoute
import booking.presentation.SharedViewModelFragment
import com.sixfiveninetaxis.passengerapp.booking.R

internal class DriverDetailsFragment :
    SharedViewModelFragment<DriverDetailsViewModel>(DriverDetailsViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding: FragmentDriverDetailsBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_driver_details,
                container,
                false
            )
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.statusLive.observe(
            viewLifecycleOwner,
            DriverDetailsObserver(this, 0)
        )
        binding.composeView.setContent {
            TipsRoute(
                viewModel = viewModel,
                onComponentUpdated = {
                    bookingViewModel.onCancelStarted()
                    bookingViewModel.stopRefresh()
                }
            )
        }
        viewModel.navigationEvents.observe(
            viewLifecycleOwner,
            DriverDetailsObserver(this, 1)
        )
        // Runs on every view creation, including a return from the back stack, whether or not the
        // TipsRoute callback has fired.
        bookingViewModel.stopRefresh()
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopRefresh()
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}
