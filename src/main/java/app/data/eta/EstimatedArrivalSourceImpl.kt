/*
 * Turns the ETA endpoint's answer into a Result. Network and state errors thrown by the call
 * become failures that carry their message, and a refused request becomes a failure carrying the
 * HTTP code. A missing minutes value gives the no-car failure, and coroutine cancellation passes
 * through.
 */
package app.data.eta

import app.domain.eta.EstimatedArrivalSource
import app.network.NetworkClient
import app.result.Result
import errors.ErrorInfo
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/** [EstimatedArrivalSource] over the server's [EtaApi]. */
class EstimatedArrivalSourceImpl(
    private val networkClient: NetworkClient<EtaApi>
) : EstimatedArrivalSource {

    override suspend fun fetch(latitude: Double, longitude: Double): Result<Double> {
        val response = try {
            networkClient.api.getEta(latitude, longitude)
        } catch (exception: IOException) {
            return Result.Failure(ErrorInfo(exception.message))
        } catch (exception: CancellationException) {
            // Rethrown so that cancelling the caller's coroutine is not reported as a failed
            // fetch.
            throw exception
        } catch (exception: IllegalStateException) {
            return Result.Failure(ErrorInfo(exception.message))
        }
        val minutes = response.body()?.minutes
        return when {
            // The status check runs first, so an error response reports its code even though its
            // null body also leaves minutes null.
            !response.isSuccessful -> Result.Failure(ErrorInfo("Unable to fetch the ETA", response.code().toString()))
            minutes == null -> Result.Failure(ErrorInfo("No car is available"))
            else -> Result.Success(minutes)
        }
    }
}
