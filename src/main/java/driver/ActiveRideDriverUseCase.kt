package driver

import app.domain.booking.DomainDriver
import app.domain.status.BookingStatusSource
import app.result.Result

/** [DriverInfoUseCase] over the ride in progress: [driver] is its driver, or null without one. */
class ActiveRideDriverUseCase(private val source: BookingStatusSource) : DriverInfoUseCase {

    @Volatile
    var driver: DomainDriver? = null
        private set

    override suspend fun load() {
        driver = (source.fetch(null) as? Result.Success)?.value?.driver
    }
}
