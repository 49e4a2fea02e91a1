package app.store

import app.booking.Booking2
import app.booking.current.CurrentBookingRepository
import result.ActionResult

/**
 * Keeps a whole ride where the screen opened next reads it, so navigation only carries its id.
 */
class BookingRepository(private val currentBookingRepository: CurrentBookingRepository) {

    /** The ride becomes the current booking. */
    suspend fun store(booking: Booking2): ActionResult = currentBookingRepository.save(booking)
}
