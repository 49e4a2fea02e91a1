package com.belronex.core.data.model.booking.network

/**
 * The driver of a booking as the booking service sends it: the driver's reference, name, licence,
 * picture and where the car is now; each may be missing.
 */
data class BookingDriver(
    val ref: String? = null,
    val name: String? = null,
    val license: String? = null,
    val pictureUrl: String? = null,
    val currentPosition: BookingLocation? = null,
)
