package app.data.bookingdraft

import app.domain.loader.BookingLoader
import app.domain.lookup.BookingLookupResult
import app.domain.update.BookingUpdaterAction
import bookingrepository.BookingRepository
import com.belronex.core.domain.model.booking.DomainBooking
import pendingbooking.PendingBookingRepository
import result.ActionResult

/**
 * The booking being made on the booking screen, kept in process memory (one for the whole app):
 * the address screens, the delivery order form and the booking screen's view model read and
 * change the same draft. A booking with a status has been placed; without one it is still a draft.
 */
class InMemoryBookingDraftStore : BookingLoader, BookingUpdaterAction, PendingBookingRepository, BookingRepository,
    repository.BookingRepository {

    @Volatile
    private var booking: DomainBooking? = null

    override suspend fun load(): BookingLookupResult {
        val current = booking ?: return BookingLookupResult.Empty
        return if (current.status != null) {
            BookingLookupResult.Found(current)
        } else {
            BookingLookupResult.Pending(current)
        }
    }

    override suspend fun update(booking: DomainBooking): ActionResult {
        this.booking = booking
        return ActionResult.Success
    }

    /** The draft as the delivery reads it: Pending while it is not placed. */
    override suspend fun getNotPlacedBooking(): BookingLookupResult = load()

    /** Keeps the delivery's changes as the draft. */
    override suspend fun saveBooking(booking: DomainBooking): ActionResult = update(booking)

    /** The draft or placed booking, as the booking coordinator reads it; a failure when there is none. */
    override suspend fun fetchCurrentBooking(): app.result.Result<DomainBooking> =
        booking?.let { app.result.Result.Success(it) } ?: app.result.Result.Failure(null)

    /** Forgets the booking but its pickup, so the booking screen starts a new draft from the pickup it shows. */
    override suspend fun reset() {
        booking = booking?.pickupAddress?.let { DomainBooking(pickupAddress = it) }
    }
}
