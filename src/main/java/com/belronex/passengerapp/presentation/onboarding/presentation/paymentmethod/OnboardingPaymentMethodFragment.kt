/*
 * Shows the onboarding payment method step in Compose, with its view model coming from the
 * InjectableFragment base; unlike the e-mail and names steps, no setup call is made before the
 * screen is drawn.
 */
package com.belronex.passengerapp.presentation.onboarding.presentation.paymentmethod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.address.OnboardingPaymentMethodScreen
import app.onboarding.payment.InjectableFragment
import app.onboarding.payment.OnboardingPaymentMethodViewModel

/**
 * Payment method step of onboarding: card, Google Pay (where available) or skip.
 */
class OnboardingPaymentMethodFragment :
    InjectableFragment<OnboardingPaymentMethodViewModel>(OnboardingPaymentMethodViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                OnboardingPaymentMethodScreen(viewModel = viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Asked on every resume, the first one after creation included, so the screen reloads
        // whenever the user comes back from elsewhere.
        viewModel.refresh()
    }
}
