package app.drivers

import app.domain.address.DomainCoordinates

/** The cars shown on the booking map: their estimated arrival [T] at a place. */
interface DriverMapModel<T> {

    /** The estimated arrival at [coordinates]; null when none can be had. */
    suspend fun fetchEta(coordinates: DomainCoordinates): T?
}
