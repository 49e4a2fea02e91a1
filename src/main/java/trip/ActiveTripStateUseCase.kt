package trip

import lookup.BookingLookupResult
import source.BookingSource

/** [TripStateUseCase] over the ride in progress: [state] is its latest lookup. */
class ActiveTripStateUseCase(private val source: BookingSource) : TripStateUseCase {

    @Volatile
    var state: BookingLookupResult? = null
        private set

    override suspend fun refresh() {
        state = source.fetch()
    }
}
