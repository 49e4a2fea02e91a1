package app.delegate

import app.booking.BookingRepository
import result.ActionResult

/**
 * A data source delegate that delegates to a repository.
 *
 */
class DelegatingDataSource(
    private val repository: BookingRepository,
) : DataSource {
    /**
     * Loading here clears the repository's booking and returns the result of that clear.
     */
    override suspend fun load(): ActionResult {
        return repository.clear()
    }
}
