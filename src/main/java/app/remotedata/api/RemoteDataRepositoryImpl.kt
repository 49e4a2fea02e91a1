/*
 * Turns the RemoteDataApi call into a Result: a successful response with a body yields its text,
 * and any other response or thrown exception yields a Failure.
 */
package app.remotedata.api

import app.network.NetworkClient
import app.remotedata.RemoteDataRepository
import app.result.Result
import errors.ErrorInfo
import kotlin.coroutines.cancellation.CancellationException

/**
 * Reads the published value for a key from the server's [RemoteDataApi], as text.
 */
class RemoteDataRepositoryImpl(
    private val networkClient: NetworkClient<RemoteDataApi>
) : RemoteDataRepository {

    override suspend fun fetchRemoteData(key: String): Result<String> = try {
        val response = networkClient.api.getRemoteData(key)
        val body = response.body()
        if (response.isSuccessful && body != null) {
            // use closes the body after reading it as text.
            Result.Success(body.use { it.string() })
        } else {
            Result.Failure(ErrorInfo(message = response.message(), code = response.code().toString()))
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown rather than reported as a Failure.
        throw e
    } catch (e: Exception) {
        Result.Failure(ErrorInfo(message = e.message))
    }
}
