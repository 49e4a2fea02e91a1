package com.belronex.booking.presentation.offer.date

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.booking.compose.PreBookScreen
import app.di3.BaseViewModelSheet
import app.schedule.PreBookScheduleViewModel
import app.theme.AppTheme

/**
 * "Book later" from the offer screen (nav_graph_booking_action_date): the sheet where the passenger
 * picks the pickup date and time of a prebooking.
 */
class OfferDateBottomSheetFragment :
    BaseViewModelSheet<PreBookScheduleViewModel>(PreBookScheduleViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent { AppTheme { PreBookScreen(getViewModel()) } }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen as viewed and shows the kept or default pickup time.
        getViewModel().refresh()
    }
}
