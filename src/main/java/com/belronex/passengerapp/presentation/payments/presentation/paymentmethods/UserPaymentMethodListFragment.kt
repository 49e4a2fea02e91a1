package com.belronex.passengerapp.presentation.payments.presentation.paymentmethods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.di3.BaseViewModelFragment
import app.payment.methods.PaymentMethodListViewModel
import app.payment2.PaymentMethodListScreen

/** The passenger's payment methods, in the manage payment methods flow. */
class UserPaymentMethodListFragment :
    BaseViewModelFragment<PaymentMethodListViewModel>(PaymentMethodListViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent { PaymentMethodListScreen(viewModel) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return, so a card added meanwhile shows.
        viewModel.refresh()
    }
}
