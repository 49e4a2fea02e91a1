package app.domain.location

import app.domain.address.DomainCoordinates
import app.result.Result

/**
 * The device's current position, a Failure when it is unknown (no permission, no fix).
 */
interface FetchCurrentCoordinatesUseCase {

    suspend operator fun invoke(): Result<DomainCoordinates>
}
