package com.belronex.core.data.model.booking.network

/** How a booking waits for a driver, as the booking service sends it: the kind of wait and its minutes. */
data class BookingWaitingTime(
    val type: BookingWaitingType? = null,
    val value: Int? = null,
)
