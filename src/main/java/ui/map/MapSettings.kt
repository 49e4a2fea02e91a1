package ui.map

import app.domain.address.DomainCoordinates

/**
 * How the map shows a state: the user's location dot, animated camera moves, gestures, the route
 * between pickup and destination, following the driver, and the camera [center].
 */
data class MapSettings(
    val isMyLocationEnabled: Boolean = false,
    val isAnimated: Boolean = false,
    val isInteractive: Boolean = false,
    val showRoute: Boolean = false,
    val followDriver: Boolean = false,
    val center: DomainCoordinates? = null,
)
