package repository

import app.result.Result
import com.belronex.core.domain.model.booking.DomainBooking

/** The booking made on the booking screen, as the booking coordinator reads and resets it. */
interface BookingRepository {

    /** The current booking; a Failure when there is none or it could not be fetched. */
    suspend fun fetchCurrentBooking(): Result<DomainBooking>

    /** Forgets the current booking, so the next one starts from an empty draft. */
    suspend fun reset()
}
