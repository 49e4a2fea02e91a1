package app.util

/**
 * Builds a value from a latitude and a longitude with [factory] when both are present; null when
 * either is missing.
 */
inline fun <T> coordinatesOf(latitude: Double?, longitude: Double?, factory: (Double, Double) -> T): T? =
    if (latitude != null && longitude != null) factory(latitude, longitude) else null
