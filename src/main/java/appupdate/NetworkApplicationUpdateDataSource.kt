/*
 * Sends the installed version name and build number to the update endpoint, tagged as the android
 * platform, and wraps the reply in a Result. A successful response with a body becomes Success,
 * and an HTTP error or an empty body becomes Failure with the status message and code.
 */
package appupdate

import app.result.Result
import app.domain.appinfo.ApplicationInfoRepository
import errors.ErrorInfo
import app.network.NetworkClient
import kotlin.coroutines.cancellation.CancellationException

/**
 * Asks the server about the installed version (from [applicationInfoRepository]).
 */
class NetworkApplicationUpdateDataSource(
    private val networkClient: NetworkClient<ApplicationUpdateApi>,
    private val applicationInfoRepository: ApplicationInfoRepository
) {

    suspend fun getApplicationUpdate(): Result<ApplicationUpdateResponse> = try {
        val response = networkClient.api.getApplicationUpdate(
            platform = PLATFORM,
            version = applicationInfoRepository.getApplicationInfo().getVersionName(),
            build = applicationInfoRepository.getApplicationInfo().getBuildNumber()
        )
        val body = response.body()
        if (response.isSuccessful && body != null) {
            Result.Success(body)
        } else {
            Result.Failure(ErrorInfo(message = response.message(), code = response.code().toString()))
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the caller's coroutine still stops, instead of receiving a
        // Failure from the general catch below.
        throw e
    } catch (e: Exception) {
        Result.Failure(ErrorInfo(message = e.message))
    }

    companion object {
        const val PLATFORM = "android"
    }
}
