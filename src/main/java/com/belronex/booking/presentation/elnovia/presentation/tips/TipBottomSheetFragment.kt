/*
 * Builds the tip sheet as a ComposeView whose list reads tipItems from RideTipsViewModel, and
 * closes the sheet when tipEvents delivers unhandled content. Each time the view is created, it
 * registers the event observer, calls refresh and returns new Compose content.
 */
package com.belronex.booking.presentation.elnovia.presentation.tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import app.elnovia.tips.RideTipsViewModel
import app.di3.BaseViewModelSheet
import app.theme.AppTheme
import tips.ui.TipList

/**
 * Sheet offering the tip amounts for the ride in progress; picking one closes it.
 */
internal class TipBottomSheetFragment :
    BaseViewModelSheet<RideTipsViewModel>(RideTipsViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val viewModel = getViewModel()
        // Tied to the view's lifecycle, so an event reaches the sheet only while its view exists.
        viewModel.tipEvents.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { dismiss() }
        }
        // Loads the tip options each time the sheet's view is created.
        viewModel.refresh()
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // observeAsState starts from an empty list, so no tips are shown until
                    // tipItems has a value.
                    val tips by viewModel.tipItems.observeAsState(emptyList())
                    TipList(tips = tips)
                }
            }
        }
    }
}
