package app.domain.position

import app.domain.address.DomainCoordinates

/** Outcome of asking for the device location. */
sealed class LocationResult {
    data class Success(val coordinates: DomainCoordinates) : LocationResult()
    object PermissionDenied : LocationResult()
    object ServicesDisabled : LocationResult()
    object Error : LocationResult()
}
