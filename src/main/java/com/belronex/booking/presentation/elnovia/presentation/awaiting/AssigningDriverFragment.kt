/*
 * Shows the assigning-driver step of a booking as a Compose PrebookScreen inside a data-bound
 * layout, backed by an OrderReferenceViewModel from the shared-view-model base. onCreateView
 * attaches the bookingLive observer and stops the shared booking view model's refresh. This
 * screen's own refresh then runs from each onResume and is stopped on each onPause.
 */
package com.belronex.booking.presentation.elnovia.presentation.awaiting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.booking.compose.PrebookScreen
import app.booking.databinding.ComposeBinding
import app.elnovia.awaiting.OrderReferenceViewModel
import observers.FragmentObserver
import booking.presentation.SharedViewModelFragment
import com.sixfiveninetaxis.passengerapp.booking.R

internal class AssigningDriverFragment : SharedViewModelFragment<OrderReferenceViewModel>(OrderReferenceViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself; attaching it here too would add it twice.
        val binding: ComposeBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_assigning_driver,
                container,
                false
            )
        binding.lifecycleOwner = viewLifecycleOwner

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        viewModel.bookingLive.observe(viewLifecycleOwner, FragmentObserver(this))
        bookingViewModel.stopRefresh()
        binding.composeView.setContent {
            PrebookScreen(viewModel = viewModel)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopRefresh()
    }

    override val shouldAutoDismiss = false
}
