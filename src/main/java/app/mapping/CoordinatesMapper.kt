/*
 * Converts nullable Coordinates to domain coordinates by passing the latitude, the longitude and
 * the LatLngFactory object to coordinatesOf. A null receiver passes nulls for both.
 */
package app.mapping

import app.domain.address.DomainCoordinates
import app.util.coordinatesOf
import com.belronex.core.data.model.address.Coordinates

fun Coordinates?.toLatLng(): DomainCoordinates? = run {
    coordinatesOf(this?.latitude, this?.longitude, LatLngFactory)
}

object LatLngFactory : (Double, Double) -> DomainCoordinates {
    override fun invoke(
        lat: Double,
        lng: Double
    ): DomainCoordinates = DomainCoordinates(lat, lng)
}
