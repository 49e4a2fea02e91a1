package model

import app.domain.address.DomainCoordinates

/**
 * A pickup or destination marker as the booking map draws it: the point it stands on (none
 * removes it), its title and which end of its icon sits on the point. Equal items draw the same
 * marker.
 */
data class MapMarkerItem(
    val coordinates: DomainCoordinates?,
    val title: String?,
    val anchor: MarkerAnchor,
)
