package app.drivers

import app.domain.address.DomainCoordinates
import app.domain.eta.DomainEta
import app.domain.eta.EstimatedArrivalSource
import app.result.Result
import kotlin.math.roundToInt

/** How soon the nearest car reaches a place, from the ETA service ([etaSource]); null when it has no answer. */
class DriverMapModelImpl(
    private val etaSource: EstimatedArrivalSource
) : DriverMapModel<DomainEta> {

    override suspend fun fetchEta(coordinates: DomainCoordinates): DomainEta? =
        when (val result = etaSource.fetch(coordinates.latitude, coordinates.longitude)) {
            is Result.Success -> DomainEta(result.value.roundToInt())
            is Result.Failure -> null
        }
}
