package checks

import booking.DomainBookingStatus
import com.belronex.core.domain.model.booking.DomainBooking

/** Checks on a placed booking. */
object BookingChecks {

    /** The search for a driver is completed: a driver has taken the booking. */
    fun isCompleted(booking: DomainBooking): Boolean = booking.driver != null

    /** The ride is under way: a driver is on the way, waiting at the pickup or driving to the destination. */
    fun isStarted(booking: DomainBooking): Boolean = booking.status == DomainBookingStatus.PICKING_UP ||
        booking.status == DomainBookingStatus.ARRIVED_AT_PICKUP || booking.status == DomainBookingStatus.DROPPING_OFF

    /** The booking was cancelled. */
    fun isCancelled(booking: DomainBooking): Boolean = booking.status == DomainBookingStatus.CANCELLED
}
