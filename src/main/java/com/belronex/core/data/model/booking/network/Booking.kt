package com.belronex.core.data.model.booking.network

import com.belronex.core.data.model.monetary.MonetaryAmount
import com.belronex.core.data.model.offer.Offer

/**
 * A booking as the booking service sends it (app.mapping.BookingMapper reads it into a DomainBooking);
 * each part may be missing. The dates are the server's date strings; [etag] holds the integer id.
 */
data class Booking(
    val id: String? = null,
    val etag: String? = null,
    val offer: Offer? = null,
    val createdAt: String? = null,
    val pickupTime: String? = null,
    val status: BookingStatus? = null,
    val driver: BookingDriver? = null,
    val contactPhoneNumber: String? = null,
    val origin: BookingLocation? = null,
    val destination: BookingLocation? = null,
    val vehicle: BookingVehicle? = null,
    val estimatedTimeArrival: Double? = null,
    val notes: String? = null,
    val payment: BookingPayment? = null,
    val tip: MonetaryAmount? = null,
    val waitingTime: BookingWaitingTime? = null,
)
