package app.domain.location

import app.domain.position.LocationResult
import app.result.Result
import permissions.GpsStatusProvider
import permissions.PermissionChecker

/**
 * The device location as the booking screen's pickup: refused without the location permission,
 * disabled while the device's location is off, else the device's last known position.
 */
class PickupStatusSourceImpl(
    private val permissionChecker: PermissionChecker,
    private val gpsStatusProvider: GpsStatusProvider,
    private val fetchCurrentCoordinates: FetchCurrentCoordinatesUseCase,
) : PickupStatusSource {

    override suspend fun fetch(isFirstRun: Boolean): LocationResult = when {
        !permissionChecker.hasLocationPermission() -> LocationResult.PermissionDenied
        !gpsStatusProvider.isGpsEnabled() -> LocationResult.ServicesDisabled
        else -> when (val result = fetchCurrentCoordinates()) {
            is Result.Success -> LocationResult.Success(result.value)
            is Result.Failure -> LocationResult.Error
        }
    }
}
