package app.domain.driver

import app.domain.booking.DomainDriver
import app.result.Result

/** The cars free around a place, each with its driver's id and where it is now. */
interface GetDriversUseCase {

    /** The drivers around [latitude], [longitude]. */
    suspend operator fun invoke(latitude: Double, longitude: Double): Result<List<DomainDriver>>
}
