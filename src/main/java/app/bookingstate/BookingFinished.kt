package app.bookingstate

import app.booking.Booking2
import booking.DomainBookingStatus

/**
 * A booking is finished once it is completed or cancelled: nothing more happens to it, so the
 * ride screens stop following it.
 */
fun Booking2.isFinished(): Boolean =
    status == DomainBookingStatus.COMPLETED || status == DomainBookingStatus.CANCELLED
