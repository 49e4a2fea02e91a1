/*
 * Asks the system's location manager for the last known fix of each enabled provider and returns
 * the newest one as coordinates. This code only reads stored fixes and never requests a fresh one.
 */
package app.domain.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import app.domain.address.DomainCoordinates
import app.result.Result
import errors.ErrorInfo

/**
 * The device's last known position from the location providers; a Failure without location
 * permission or before any fix.
 */
class FetchCurrentCoordinatesUseCaseImpl(private val context: Context) : FetchCurrentCoordinatesUseCase {

    /**
     * Permission is not checked up front. A missing grant surfaces as the SecurityException caught
     * below.
     */
    @SuppressLint("MissingPermission")
    override suspend fun invoke(): Result<DomainCoordinates> {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            ?: return Result.Failure(ErrorInfo("No location service."))
        val location = try {
            // Providers with no fix are dropped, and among the rest the highest time wins; for
            // example, fixes at times 1000 and 2000 give the one at 2000. If there are no fixes at
            // all, the result is null.
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        } catch (e: SecurityException) {
            return Result.Failure(ErrorInfo("No location permission."))
        } ?: return Result.Failure(ErrorInfo("No position known."))
        return Result.Success(DomainCoordinates(location.latitude, location.longitude))
    }
}
