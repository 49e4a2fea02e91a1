/*
 * Gives the shared payment authorization screen, here tied to
 * DeliveryPaymentAuthorizationViewModel, its client secret and payment method id from this
 * destination's navigation arguments.
 */
package com.belronex.booking.presentation.paymentauthorization

import androidx.navigation.fragment.navArgs
import app.paymentauthorization.DeliveryPaymentAuthorizationFragmentArgs
import app.paymentauthorization.DeliveryPaymentAuthorizationViewModel
import app.paymentauthorization.PaymentAuthorizationFragment

internal class DeliveryPaymentAuthorizationFragment : PaymentAuthorizationFragment<DeliveryPaymentAuthorizationViewModel>(DeliveryPaymentAuthorizationViewModel::class.java) {

    override val authorizationClientSecret: String? get() {
        // The navArgs delegate lives inside the getter, so the arguments are read again on each
        // access rather than cached.
        val args: DeliveryPaymentAuthorizationFragmentArgs by navArgs()
        return args.authorizationClientSecret
    }

    override val authorizationPaymentMethodId: String? get() {
        val args: DeliveryPaymentAuthorizationFragmentArgs by navArgs()
        return args.authorizationPaymentMethodId
    }
}
