package lookup

import app.booking.Booking2

/**
 * Outcome of fetching the current booking: the booking, no current booking, or a failed lookup.
 */
sealed class BookingLookupResult {
    data class Found(val booking: Booking2) : BookingLookupResult()
    object NotFound : BookingLookupResult()
    object Error : BookingLookupResult()
}
