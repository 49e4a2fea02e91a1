package com.belronex.booking.presentation.paymentauthorization

import androidx.navigation.fragment.navArgs
import app.paymentauthorization.DeliveryPaymentAuthorizationFragmentArgs
import app.paymentauthorization.DeliveryPaymentAuthorizationViewModel
import app.paymentauthorization.PaymentAuthorizationFragment

/**
 * Hands the shared payment-authorization screen the client secret and payment method id from this
 * destination's navigation arguments for a delivery.
 */
class DeliveryPaymentAuthorizationFragment : PaymentAuthorizationFragment<DeliveryPaymentAuthorizationViewModel>(DeliveryPaymentAuthorizationViewModel::class.java) {

    override fun getAuthorizationClientSecret(): String {
        val args: DeliveryPaymentAuthorizationFragmentArgs by navArgs()
        return args.authorizationClientSecret
    }

    override fun getAuthorizationPaymentMethodId(): String {
        val args: DeliveryPaymentAuthorizationFragmentArgs by navArgs()
        return args.authorizationPaymentMethodId
    }
}
