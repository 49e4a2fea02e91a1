package ui.map

import app.domain.address.DomainCoordinates

/** A pickup or destination marker on the booking map, with its label and the pickup panel's state. */
data class AddressMarker(
    val description: String,
    val type: AddressType,
    val position: LabelPosition = LabelPosition.TOP,
    val label: MarkerLabel? = null,
    val coordinates: DomainCoordinates? = null,
    val isRideInProgress: Boolean = false,
    val isEnabled: Boolean = true,
    val isAddressLoading: Boolean = false,
    val onClick: () -> Unit = {},
)
