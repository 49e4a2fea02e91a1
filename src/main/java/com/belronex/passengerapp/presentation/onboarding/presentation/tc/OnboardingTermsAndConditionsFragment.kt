/*
 * Shows the onboarding terms and conditions step in Compose: the base onCreateView runs first,
 * then a ComposeView renders PaymentMethodScreen with this step's view model, which onResume
 * refreshes on every return.
 */
package com.belronex.passengerapp.presentation.onboarding.presentation.tc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.address.PaymentMethodScreen
import app.di3.BaseViewModelFragment
import app.onboarding.tc.OnboardingTermsViewModel

/**
 * Terms and conditions step of onboarding: a text whose link opens the terms page, and an accept
 * button.
 */
class OnboardingTermsAndConditionsFragment :
    BaseViewModelFragment<OnboardingTermsViewModel>(OnboardingTermsViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                PaymentMethodScreen(viewModel = viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, the first one included, so the state is reloaded whenever the user
        // comes back to this step.
        viewModel.refresh()
    }
}
