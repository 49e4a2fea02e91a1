package app.domain.update

import com.belronex.core.domain.model.booking.DomainBooking
import result.ActionResult

/** Keeps the booking being made (the draft) in its store. */
interface BookingUpdaterAction {
    suspend fun update(booking: DomainBooking): ActionResult
}
