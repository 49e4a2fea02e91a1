package com.belronex.core.data.model.booking.network

/** A place of a booking as the booking service sends it: where it is and its address text; each may be missing. */
data class BookingLocation(
    val latitude: Double? = null,
    val longitude: Double? = null,
    val address: String? = null,
)
