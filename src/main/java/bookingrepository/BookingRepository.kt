package bookingrepository

import com.belronex.core.domain.model.booking.DomainBooking
import result.ActionResult

/**
 * Keeps the booking being made (with what the user changed on it) as the booking screen's booking.
 */
interface BookingRepository {
    suspend fun saveBooking(booking: DomainBooking): ActionResult
}
