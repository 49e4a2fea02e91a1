package app.domain.status

import app.result.Result
import com.belronex.core.domain.model.booking.DomainBooking

/** The booking in progress on the server. */
interface BookingStatusSource {

    /** The booking with [bookingId], or with null the user's booking in progress; Failure when there is none. */
    suspend fun fetch(bookingId: String?): Result<DomainBooking>
}
