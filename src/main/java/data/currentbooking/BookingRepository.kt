package data.currentbooking

import lookup.BookingLookupResult

/**
 * Looks up the current booking and tells apart a missing booking from a failed lookup.
 */
interface BookingRepository {
    suspend fun getCurrentBooking(): BookingLookupResult
}
