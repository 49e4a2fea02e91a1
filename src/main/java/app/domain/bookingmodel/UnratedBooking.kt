package app.domain.bookingmodel

import app.booking.Booking2

/** A finished booking the passenger has not rated yet. */
data class UnratedBooking(
    val booking: Booking2
)
