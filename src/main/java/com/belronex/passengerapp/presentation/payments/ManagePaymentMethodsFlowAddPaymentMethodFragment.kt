package com.belronex.passengerapp.presentation.payments

import android.content.Context
import android.content.ContextWrapper
import app.payments.addpaymentmethod.ComposeViewModelFragment
import addcard.AddPaymentCardViewModel

/**
 * The card form of the manage payment methods flow. The component sets its view model factory and the
 * [contextWrapper] the card form's payment calls run in.
 */
class ManagePaymentMethodsFlowAddPaymentMethodFragment : ComposeViewModelFragment<AddPaymentCardViewModel>(AddPaymentCardViewModel::class.java) {

    var contextWrapper: ContextWrapper? = null

    override fun onAttach(context: Context) {
        // Injection runs in super.onAttach; the card brand lookup is the view model's own.
        super.onAttach(context)
        getCreditCardBrandUseCase = viewModel.cardBrandResolver
    }
}
