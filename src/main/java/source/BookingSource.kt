package source

import lookup.BookingLookupResult

/** Where the ride screens read the booking they follow from. */
interface BookingSource {

    /** The booking as it stands now: Found, NotFound when there is none, Error when the lookup failed. */
    suspend fun fetch(): BookingLookupResult
}
