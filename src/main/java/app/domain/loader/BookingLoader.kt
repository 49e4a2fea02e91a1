package app.domain.loader

import app.domain.lookup.BookingLookupResult

/** Loads the booking the booking screen opens with: a placed one, a pending draft, or none. */
interface BookingLoader {
    suspend fun load(): BookingLookupResult
}
