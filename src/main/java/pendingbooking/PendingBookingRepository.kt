package pendingbooking

import app.domain.lookup.BookingLookupResult

/**
 * The booking being made on the booking screen: Pending while it is not placed yet.
 */
interface PendingBookingRepository {
    suspend fun getNotPlacedBooking(): BookingLookupResult
}
