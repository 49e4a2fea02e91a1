package app.data.coverage

import app.network.NetworkClient
import app.result.Result
import errors.ErrorInfo
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/** The areas the service covers, as the server's [CoverageApi] tells them. */
class CoverageDataRepository(
    private val networkClient: NetworkClient<CoverageApi>
) {

    /** Success(true) when the place at [latitude], [longitude] is inside the served area. */
    suspend fun fetchCoverage(latitude: Double, longitude: Double): Result<Boolean> {
        val response = try {
            networkClient.api.getCoverage(latitude, longitude)
        } catch (exception: IOException) {
            return Result.Failure(ErrorInfo(exception.message))
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: IllegalStateException) {
            return Result.Failure(ErrorInfo(exception.message))
        }
        val covered = response.body()?.covered
        return if (response.isSuccessful && covered != null) {
            Result.Success(covered)
        } else {
            Result.Failure(ErrorInfo("Unable to fetch the coverage", response.code().toString()))
        }
    }
}
