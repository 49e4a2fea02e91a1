/*
 * Asks the vehicle API for the cars around a coordinate and maps each car to a DomainDriver that
 * carries its driver id and, when known, its position wrapped in a DomainAddress. Errors come back
 * as a Failure instead of being thrown, except coroutine cancellation.
 */
package app.data.vehicle

import app.domain.address.DomainCoordinates
import app.domain.booking.DomainDriver
import app.domain.driver.GetDriversUseCase
import app.network.NetworkClient
import app.result.Result
import kotlin.coroutines.cancellation.CancellationException
import com.belronex.core.domain.model.address.DomainAddress
import errors.ErrorInfo

/**
 * The drivers of the free cars around a point, from the vehicle service ([VehicleApi]). A car
 * without both coordinates is listed without a location.
 */
class GetDriversUseCaseImpl(private val client: NetworkClient<VehicleApi>) : GetDriversUseCase {

    override suspend fun invoke(latitude: Double, longitude: Double): Result<List<DomainDriver>> = try {
        val response = client.api.getVehiclesAround(latitude, longitude)
        val body = response.body()
        if (response.isSuccessful && body != null) {
            // A missing vehicles list gives Success with an empty list, not a Failure.
            Result.Success(body.vehicles.orEmpty().map { vehicle ->
                val lat = vehicle.coordinates?.latitude
                val lng = vehicle.coordinates?.longitude
                // A car at latitude 51.5 with a null longitude gets a null location; a
                // DomainCoordinates is built only from a pair of values.
                DomainDriver(
                    id = vehicle.driverId,
                    location = if (lat != null && lng != null) DomainAddress(coordinates = DomainCoordinates(lat, lng)) else null,
                )
            })
        } else {
            // The HTTP status ends the message, as in "Unable to fetch the drivers around (503)".
            Result.Failure(ErrorInfo("Unable to fetch the drivers around (${response.code()})"))
        }
    } catch (exception: CancellationException) {
        // Rethrown before the general catch so that cancelling the caller's coroutine still
        // cancels; the Exception catch below would otherwise turn it into a Failure.
        throw exception
    } catch (exception: Exception) {
        // Any other exception, from the network or from reading the body, ends as a Failure with
        // its message appended.
        Result.Failure(ErrorInfo("Unable to fetch the drivers around: ${exception.message}"))
    }
}
