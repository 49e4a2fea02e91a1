package com.belronex.core.data.model.booking.network

import com.belronex.core.data.model.payment.CreditCard

/**
 * How a booking is paid, as the booking service sends and takes it: the payment type, the saved
 * payment method's id, the Google Pay token and, for a card, the card itself; each may be missing.
 */
data class BookingPayment(
    val type: BookingPaymentType? = null,
    val paymentMethodId: String? = null,
    val paymentMethodToken: String? = null,
    val paymentMethod: CreditCard? = null,
)
