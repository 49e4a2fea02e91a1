package app.map

import app.domain.address.DomainCoordinates

/** A car around the user on the map: the driver's [id], where it is, and the [bearing] it moves in (null when unknown). */
data class DriverPoint(
    val id: String?,
    val coordinates: DomainCoordinates?,
    val bearing: Float?,
)
