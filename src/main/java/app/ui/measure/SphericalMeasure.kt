package app.ui.measure

import com.google.android.gms.maps.model.LatLng
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

// Measures on the earth taken as a sphere of this radius, in metres.
private const val EARTH_RADIUS = 6371009.0

/** The great-circle distance in metres from [from] to [to]. */
fun distanceBetween(from: LatLng, to: LatLng): Double {
    val fromLat = Math.toRadians(from.latitude)
    val toLat = Math.toRadians(to.latitude)
    val halfLat = sin((toLat - fromLat) / 2)
    val halfLng = sin(Math.toRadians(to.longitude - from.longitude) / 2)
    return 2 * EARTH_RADIUS * asin(sqrt(halfLat * halfLat + cos(fromLat) * cos(toLat) * halfLng * halfLng))
}

/** The heading in degrees (0 north, clockwise, -180..180) at [from] of the great circle to [to]. */
fun headingBetween(from: LatLng, to: LatLng): Double {
    val fromLat = Math.toRadians(from.latitude)
    val toLat = Math.toRadians(to.latitude)
    val deltaLng = Math.toRadians(to.longitude - from.longitude)
    val y = sin(deltaLng) * cos(toLat)
    val x = cos(fromLat) * sin(toLat) - sin(fromLat) * cos(toLat) * cos(deltaLng)
    return Math.toDegrees(atan2(y, x))
}

/** The point [distance] metres from [from] along the great circle leaving it at [heading] degrees. */
fun destinationPoint(from: LatLng, distance: Double, heading: Double): LatLng {
    val angle = distance / EARTH_RADIUS
    val bearing = Math.toRadians(heading)
    val fromLat = Math.toRadians(from.latitude)
    val fromLng = Math.toRadians(from.longitude)
    val lat = asin(sin(fromLat) * cos(angle) + cos(fromLat) * sin(angle) * cos(bearing))
    val lng = fromLng + atan2(sin(bearing) * sin(angle) * cos(fromLat), cos(angle) - sin(fromLat) * sin(lat))
    return LatLng(Math.toDegrees(lat), Math.toDegrees(lng))
}
