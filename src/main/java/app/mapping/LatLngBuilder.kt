/*
 * A function object that builds domain coordinates from any Number pair by widening each value to
 * Double.
 */
package app.mapping

import app.domain.address.DomainCoordinates

object LatLngBuilder : (Number, Number) -> DomainCoordinates {

    override fun invoke(
        latitude: Number,
        longitude: Number
    ): DomainCoordinates = DomainCoordinates(
        latitude = latitude.toDouble(),
        longitude = longitude.toDouble()
    )
}
