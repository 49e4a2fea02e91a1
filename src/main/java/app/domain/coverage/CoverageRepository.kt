package app.domain.coverage

import app.result.Result

/** Whether rides can be booked at a place. */
interface CoverageRepository {

    /** Success(true) when the place at [latitude], [longitude] is inside the served area. */
    suspend fun fetch(latitude: Double, longitude: Double): Result<Boolean>
}
