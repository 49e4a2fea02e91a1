package com.belronex.booking.presentation.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.booking.compose.BookingScreen
import app.booking.prebook.PrebookingConfirmationViewModel
import app.di3.BaseBannerFragment

/**
 * Confirmation of a booking made for later: its details with the add-to-calendar and cancel
 * buttons, in the booking screen's sheet.
 */
class PrebookingConfirmationFragment :
    BaseBannerFragment<PrebookingConfirmationViewModel>(PrebookingConfirmationViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent { BookingScreen(viewModel = viewModel) }
        }
    }

    /**
     * Loading runs in onViewCreated, so it repeats each time the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadPrebooking()
        viewModel.refresh()
    }
}
