package currentbooking

import app.booking.Booking2

/**
 * Outcome of looking up the current booking where a locally cached copy may stand in: the booking
 * fetched fresh, the cached booking, or no current booking.
 */
sealed class BookingLookupResult {
    data class Found(val booking: Booking2) : BookingLookupResult()
    data class Cached(val booking: Booking2) : BookingLookupResult()
    object NotFound : BookingLookupResult()
}
