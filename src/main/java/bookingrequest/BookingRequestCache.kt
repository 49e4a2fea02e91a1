package bookingrequest

import app.booking.Booking2

/**
 * Holds the booking the passenger is putting together (addresses, time, notes ...) until it is
 * placed, so every booking screen works on the same request.
 */
interface BookingRequestCache {

    /** The request being put together; null when none was started. */
    fun get(): Booking2?

    fun save(request: Booking2)

    /** Forgets the request, for example once it is placed. */
    fun clear()
}
