package app.geo

import app.domain.address.DomainCoordinates
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * The initial bearing in degrees (0 north, clockwise, -180..180) of the great circle from [from]
 * to [to]; null when [to] is missing.
 */
fun calculateBearing(from: DomainCoordinates, to: DomainCoordinates?): Double? {
    to ?: return null
    val lat1 = Math.toRadians(from.latitude)
    val lat2 = Math.toRadians(to.latitude)
    val deltaLon = Math.toRadians(to.longitude - from.longitude)
    val y = sin(deltaLon) * cos(lat2)
    val x = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(deltaLon)
    return Math.toDegrees(atan2(y, x))
}
