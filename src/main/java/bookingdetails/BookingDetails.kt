package bookingdetails

import app.booking.Booking2

/** The details of a booking as the booking details screen shows them. */
data class BookingDetails(
    val booking: Booking2 = Booking2(),
)
