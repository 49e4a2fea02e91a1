/*
 * Shows the onboarding e-mail step in Compose: after the base onCreateView, the view model is set
 * up and EmailScreen draws from it, and onResume refreshes it on each return.
 */
package com.belronex.passengerapp.presentation.onboarding.presentation.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.address.EmailScreen
import app.di3.BaseViewModelFragment
import app.onboarding.email.OnboardingEmailViewModel

/**
 * E-mail step of onboarding: the user types an e-mail address and continues.
 */
class OnboardingEmailFragment :
    BaseViewModelFragment<OnboardingEmailViewModel>(OnboardingEmailViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Called before the ComposeView exists, so the view model is set up before EmailScreen
        // first composes; it runs again whenever the fragment's view is recreated.
        viewModel.setupScreen()
        return ComposeView(requireContext()).apply {
            setContent {
                EmailScreen(viewModel = viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}
