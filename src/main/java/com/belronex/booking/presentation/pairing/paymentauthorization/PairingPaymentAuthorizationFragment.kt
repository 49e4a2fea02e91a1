package com.belronex.booking.presentation.pairing.paymentauthorization

import androidx.navigation.fragment.navArgs
import app.paymentauthorization.PairingPaymentAuthorizationFragmentArgs
import app.paymentauthorization.PairingPaymentAuthorizationViewModel
import app.paymentauthorization.PaymentAuthorizationFragment

/**
 * Hands the shared payment-authorization screen the client secret and payment method id from this
 * destination's navigation arguments for a paired ride.
 */
class PairingPaymentAuthorizationFragment : PaymentAuthorizationFragment<PairingPaymentAuthorizationViewModel>(PairingPaymentAuthorizationViewModel::class.java) {

    private val args: PairingPaymentAuthorizationFragmentArgs by navArgs()

    override val authorizationClientSecret: String?
        get() = args.authorizationClientSecret

    override val authorizationPaymentMethodId: String?
        get() = args.authorizationPaymentMethodId
}
