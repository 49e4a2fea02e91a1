package app.domain.eta

import app.result.Result

/** Estimated pickup times from the ETA service. */
interface EstimatedArrivalSource {

    /** Minutes until a car can reach [latitude], [longitude]. */
    suspend fun fetch(latitude: Double, longitude: Double): Result<Double>
}
