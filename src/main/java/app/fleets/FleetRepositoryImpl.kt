/*
 * Fetches the fleets and offers for the current booking's route from FleetApi. A missing client,
 * an unsuccessful or empty response and thrown exceptions all become FleetResult.Failure; only
 * coroutine cancellation is rethrown.
 */
package app.fleets

import app.booking.current.CurrentBookingRepository
import app.fleetdata.FleetList
import app.fleetdata.FleetResult
import app.network.NetworkClient
import app.result.Result
import app.di.modules.FareErrorStateMapper
import errors.ErrorInfo
import fleets.FleetApi
import kotlin.coroutines.cancellation.CancellationException

/** The fleets and offers the fleet service ([FleetApi]) has for the current booking's route. */
class FleetRepositoryImpl(
    private val client: NetworkClient<FleetApi>?,
    private val currentBookingRepository: CurrentBookingRepository,
) : FleetRepository {

    override suspend fun fetchFleets(): FleetResult {
        // A failed booking read leaves null here, which is handed to the route mapping as it is.
        val booking = (currentBookingRepository.getBooking() as? Result.Success)?.value
        // The route as the fare service takes it; none without a pickup.
        val route = FareErrorStateMapper(booking) ?: return FleetResult.Idle
        val api = client?.api ?: return FleetResult.Failure(ErrorInfo("Fleet service unavailable"))
        return try {
            val response = api.fetchFleetOffers(route)
            val fleets = response.body()
            // A 2xx response with no body also fails; a 404, for example, gives "Unable to fetch
            // fleets (404)".
            if (response.isSuccessful && fleets != null) FleetResult.Success(FleetList(fleets))
            else FleetResult.Failure(ErrorInfo("Unable to fetch fleets (${response.code()})"))
        } catch (exception: CancellationException) {
            // This is caught ahead of Exception, which it extends, so cancelling the caller's
            // coroutine is not reported as a fetch failure.
            throw exception
        } catch (exception: Exception) {
            FleetResult.Failure(ErrorInfo("Unable to fetch fleets: ${exception.message}"))
        }
    }
}
