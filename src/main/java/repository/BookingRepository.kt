package repository

import app.result.Result
import com.belronex.core.domain.model.booking.DomainBooking

/** The booking made on the booking screen, as the booking coordinator reads and resets it. */
interface BookingRepository {

    /** The current booking; a Failure when there is none or it could not be fetched. */
    suspend fun fetchCurrentBooking(): Result<DomainBooking>

    /** Forgets the current booking but its pickup, so the next one starts from a draft with that pickup. */
    suspend fun reset()
}
