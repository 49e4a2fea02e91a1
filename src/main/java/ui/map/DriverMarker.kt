package ui.map

import app.domain.address.DomainCoordinates

/** The assigned driver's car on the map; [bearing] turns the icon, null keeps it as it is. */
data class DriverMarker(
    val coordinates: DomainCoordinates? = null,
    val bearing: Float? = null,
)
