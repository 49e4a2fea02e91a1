/*
 * Widens a latitude and longitude of any Number type to Double, so an Int 51 becomes 51.0 in the
 * resulting coordinates.
 */
package app.mapping

import app.domain.address.DomainCoordinates

object LatLngCreator : (Number, Number) -> DomainCoordinates {

    override fun invoke(
        lat: Number,
        lng: Number
    ): DomainCoordinates = run {
        DomainCoordinates(
            latitude = lat.toDouble(),
            longitude = lng.toDouble()
        )
    }
}
