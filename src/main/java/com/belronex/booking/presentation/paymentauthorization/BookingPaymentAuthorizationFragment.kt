/*
 * Gives the shared payment authorization screen, here tied to
 * BookingPaymentAuthorizationViewModel, its client secret and payment method id from this
 * destination's navigation arguments.
 */
package com.belronex.booking.presentation.paymentauthorization

import androidx.navigation.fragment.navArgs
import app.paymentauthorization.BookingPaymentAuthorizationFragmentArgs
import app.paymentauthorization.BookingPaymentAuthorizationViewModel
import app.paymentauthorization.PaymentAuthorizationFragment

internal class BookingPaymentAuthorizationFragment : PaymentAuthorizationFragment<BookingPaymentAuthorizationViewModel>(BookingPaymentAuthorizationViewModel::class.java) {

    override val authorizationClientSecret: String? get() {
        // The navArgs delegate lives inside the getter, so the arguments are read again on each
        // access rather than cached.
        val args: BookingPaymentAuthorizationFragmentArgs by navArgs()
        return args.authorizationClientSecret
    }

    override val authorizationPaymentMethodId: String? get() {
        val args: BookingPaymentAuthorizationFragmentArgs by navArgs()
        return args.authorizationPaymentMethodId
    }
}
