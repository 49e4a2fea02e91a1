package bookingrules

import app.booking.Booking2

/** Whether the passenger can still cancel [booking]: the server offers its cancellation. */
fun canBeCancelled(booking: Booking2): Boolean = booking.cancellation != null
