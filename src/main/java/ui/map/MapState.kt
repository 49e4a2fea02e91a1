package ui.map

import app.domain.address.DomainCoordinates

/** What the booking map shows: markers, routes between marker pairs and where the camera goes. */
data class MapState(
    val settings: MapSettings = MapSettings(),
    val pickupMarker: AddressMarker? = null,
    val destinationMarker: AddressMarker? = null,
    val driverMarker: DriverMarker? = null,
    val routes: List<Pair<AddressMarker, AddressMarker>> = emptyList(),
    val cameraTarget: DomainCoordinates? = null,
)
