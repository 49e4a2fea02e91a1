package app.domain.bookingstate

import booking.DomainBookingStatus

/**
 * The status the current booking was last seen in, kept in memory for the whole app so that every
 * screen reacts to a change of status once.
 */
interface BookingStateRepository {

    /** The last status seen; null before any booking. */
    fun getStatus(): DomainBookingStatus?

    /** Records [status] (null once there is no booking). */
    fun setStatus(status: DomainBookingStatus?)
}
