/*
 * Shows the default tip menu as a Compose TipsScreen bound to its view model. The toolbar is
 * switched on as the view is created, and the view model reloads each time the fragment resumes.
 */
package com.belronex.passengerapp.presentation.tips.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.tips.settip.SetDefaultTipMenuViewModel
import tipmenu.DefaultTipMenuFragment
import app.tips.TipsScreen

class SetDefaultTipMenuFragment :
    DefaultTipMenuFragment<SetDefaultTipMenuViewModel>(SetDefaultTipMenuViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        viewModel.showToolbar()
        return ComposeView(requireContext()).apply {
            setContent {
                TipsScreen(
                    viewModel = viewModel
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so returning to the menu reloads its data.
        viewModel.refresh()
    }
}
