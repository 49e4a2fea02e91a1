package app.booking

import app.result.Result
import tip.DomainTip

interface BookingRepository {

    /**
     * Callers pass forceRefresh = true to request a refresh; it defaults to false.
     */
    suspend fun fetchCurrentBooking(forceRefresh: Boolean = false): Result<DomainTip>

}
