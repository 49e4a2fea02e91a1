package checks

import com.belronex.core.domain.model.booking.DomainBooking

/** Checks on a placed booking. */
object BookingChecks {

    /** The search for a driver is completed: a driver has taken the booking. */
    fun isCompleted(booking: DomainBooking): Boolean = booking.driver != null
}
