/*
 * Shows the onboarding names step in Compose: after the base onCreateView, the view model is
 * populated and NamesScreen draws from it, and onResume refreshes it on each return to the screen.
 */
package com.belronex.passengerapp.presentation.onboarding.presentation.names

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.address.NamesScreen
import app.di3.BaseViewModelFragment
import app.onboarding.names.OnboardingNameViewModel

/**
 * Names step of onboarding: the user types a first and a last name and continues.
 */
class OnboardingNameFragment :
    BaseViewModelFragment<OnboardingNameViewModel>(OnboardingNameViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Runs before the ComposeView is built, so NamesScreen's first composition reads the
        // populated state; it repeats whenever the fragment's view is recreated.
        viewModel.populate()
        return ComposeView(requireContext()).apply {
            setContent {
                NamesScreen(viewModel = viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}
