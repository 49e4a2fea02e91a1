package app.domain.loader

import app.domain.lookup.BookingLookupResult
import app.domain.update.BookingUpdaterAction
import app.result.Result
import com.belronex.core.domain.model.booking.DomainBooking
import errors.ErrorInfo
import repository.BookingRepository
import result.ActionResult

/**
 * The booking being made on the booking screen, kept in memory for the booking component: placed
 * once it has an id, pending while it has addresses only.
 */
class BookingDraftStore : BookingLoader, BookingUpdaterAction, BookingRepository {

    private var draft: DomainBooking? = null

    override suspend fun load(): BookingLookupResult {
        val booking = draft ?: return BookingLookupResult.Empty
        return when {
            booking.id != null -> BookingLookupResult.Found(booking)
            booking.pickupAddress != null || booking.destinationAddress != null -> BookingLookupResult.Pending(booking)
            else -> BookingLookupResult.Empty
        }
    }

    override suspend fun update(booking: DomainBooking): ActionResult {
        draft = booking
        return ActionResult.Success
    }

    override suspend fun fetchCurrentBooking(): Result<DomainBooking> =
        draft?.let { Result.Success(it) } ?: Result.Failure(ErrorInfo("No booking is being made"))

    override suspend fun reset() {
        draft = null
    }
}
