/*
 * Shows the custom tip menu as a Compose screen driven by its view model, turning the toolbar on
 * while the view is built and refreshing the view model on every resume.
 */
package com.belronex.passengerapp.presentation.tips.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.tips.settip.SetCustomTipMenuViewModel
import tipmenu.TipMenuFragment
import app.tips.Screen

class SetCustomTipMenuFragment :
    TipMenuFragment<SetCustomTipMenuViewModel>(SetCustomTipMenuViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        viewModel.showToolbar()
        // A ComposeView is returned in place of an inflated layout, and Screen draws everything
        // from the view model.
        return ComposeView(requireContext()).apply {
            setContent {
                Screen(viewModel = viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}
