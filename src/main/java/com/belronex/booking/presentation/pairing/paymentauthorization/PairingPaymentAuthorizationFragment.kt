package com.belronex.booking.presentation.pairing.paymentauthorization

import androidx.navigation.fragment.navArgs
import app.paymentauthorization.BookingPaymentAuthorizationFragmentArgs
import app.paymentauthorization.BookingPaymentAuthorizationViewModel
import app.paymentauthorization.PaymentAuthorizationFragment

/**
 * Hands the shared payment-authorization screen the client secret and payment method id from this
 * destination's navigation arguments for a paired ride; a paired ride is authorized as a booking is.
 */
internal class PairingPaymentAuthorizationFragment : PaymentAuthorizationFragment<BookingPaymentAuthorizationViewModel>(BookingPaymentAuthorizationViewModel::class.java) {

    private val args: BookingPaymentAuthorizationFragmentArgs by navArgs()

    override val authorizationClientSecret: String?
        get() = args.authorizationClientSecret

    override val authorizationPaymentMethodId: String?
        get() = args.authorizationPaymentMethodId
}
