/*
 * Shows the waiting-for-confirmation step as a Compose CancelBookingScreen inside a data-bound
 * layout, backed by a WaitingConfirmationViewModel from the shared-view-model base. onCreateView
 * builds the view, then onViewCreated starts the long-wait messages and stops the shared booking
 * refresh. Each onResume calls refresh again.
 */
package com.belronex.booking.presentation.elnovia.presentation.awaiting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.booking.cancel.CancelBookingScreen
import app.booking.databinding.ComposeViewBinding
import app.elnovia.awaiting.WaitingConfirmationViewModel
import observers.FragmentObserver
import booking.presentation.SharedViewModelFragment
import com.sixfiveninetaxis.passengerapp.booking.R

internal class WaitingConfirmationFragment :
    SharedViewModelFragment<WaitingConfirmationViewModel>(WaitingConfirmationViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: ComposeViewBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_waiting_confirmation,
                container,
                false
            )
        binding.lifecycleOwner = viewLifecycleOwner

        binding.composeView.setContent {
            // Dismissing the cancel screen is reported to the shared booking view model, not to
            // this screen's own view model.
            CancelBookingScreen(
                viewModel = viewModel,
                onDismiss = { bookingViewModel.onCancelStarted() }
            )
        }
        // Tied to viewLifecycleOwner, so the observer goes away with the view and is not
        // duplicated when the view is recreated.
        viewModel.stateLiveData.observe(
            viewLifecycleOwner,
            FragmentObserver(this)
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs after onCreateView has returned, so the stateLiveData observer is
        // already attached when the long-wait messages start.
        viewModel.showLongWaitMessages()
        bookingViewModel.stopRefresh()
    }

    /**
     * Auto-dismiss and the banner are both off for this screen (nothing reads isBannerEnabled yet).
     */
    override val shouldAutoDismiss = false
    fun isBannerEnabled() = false
}
