package com.belronex.core.data.model.booking.network

/** The payment type of a booking as the booking service names it. */
@Suppress("EnumEntryName")
enum class BookingPaymentType {
    cash,
    IC2Account,
    businessAccount,
    creditCard,
    googlePay,
}
