package com.belronex.core.data.model.booking.network

/** The vehicle of a booking as the booking service sends it; each part may be missing. */
data class BookingVehicle(
    val id: String? = null,
    val make: String? = null,
    val model: String? = null,
    val year: String? = null,
    val colour: String? = null,
    val plate: String? = null,
    val licenceRegistration: String? = null,
    val reference: String? = null,
)
