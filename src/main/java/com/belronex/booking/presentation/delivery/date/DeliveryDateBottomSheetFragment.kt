package com.belronex.booking.presentation.delivery.date

import android.content.DialogInterface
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
 * Sheet for scheduling a delivery: the date and time picker screen over PreBookScheduleViewModel
 * (titled "schedule delivery").
 */
class DeliveryDateBottomSheetFragment :
    BaseViewModelSheet<PreBookScheduleViewModel>(PreBookScheduleViewModel::class.java) {

    /**
     * Back press or an outside touch goes through the view model's dismissal, as its own close
     * does.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        getViewModel().requestDismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base view is discarded; the content is always the Compose picker.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    PreBookScreen(getViewModel())
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume records the screen as viewed.
        getViewModel().refresh()
    }
}
