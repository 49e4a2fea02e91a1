/*
 * Reads and writes the user's settings on the server through the client's UserSettingsApi, turning
 * each HTTP answer into a Result or ActionResult. Both methods send their request through call,
 * which turns an unreachable server into null, so each method can answer with its own "unable to
 * reach" failure. A non-2xx answer becomes a Failure that carries the status code as text.
 */
package app.data.usersettings

import app.data.user.UserSettingsApi
import app.data.user.UserSettingsBody
import app.domain.usersettings.UserSettings
import app.network.NetworkClient
import app.result.Result
import errors.ErrorInfo
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import result.ActionResult
import retrofit2.Response

/** [UserSettingsDataSource] over the server's [UserSettingsApi]. */
class RemoteUserSettingsDataSource(
    private val networkClient: NetworkClient<UserSettingsApi>
) : UserSettingsDataSource {

    override suspend fun fetchSettings(): Result<UserSettings> {
        // A null from call, after an IOException or an IllegalStateException, ends the fetch here
        // before any response is read.
        val response = call { getSettings() } ?: return Result.Failure(ErrorInfo("Unable to reach the settings service"))
        val body = response.body()
        // Success needs both a 2xx status and a parsed body, so a 204 answer, whose body Retrofit
        // leaves null, becomes a Failure carrying "204".
        return if (response.isSuccessful && body != null) {
            Result.Success(UserSettings(body.defaultTipPercentage, body.defaultPaymentMethodId))
        } else {
            Result.Failure(ErrorInfo("Unable to fetch the user settings", response.code().toString()))
        }
    }

    override suspend fun updateSettings(settings: UserSettings): ActionResult {
        val response = call {
            updateSettings(UserSettingsBody(settings.defaultTipPercentage, settings.defaultPaymentMethodId))
        } ?: return ActionResult.Failure(ErrorInfo("Unable to reach the settings service"))
        // Only the status is checked here, and any body the answer has is ignored.
        return if (response.isSuccessful) {
            ActionResult.Success
        } else {
            ActionResult.Failure(ErrorInfo("Unable to update the user settings", response.code().toString()))
        }
    }

    /** The answer of [request]; null when the server could not be reached (or no base URL is set). */
    private suspend fun <T> call(request: suspend UserSettingsApi.() -> Response<T>): Response<T>? = try {
        // Reading api inside the try lets its own exceptions reach the catches below as well.
        networkClient.api.request()
    } catch (exception: IOException) {
        null
    } catch (exception: CancellationException) {
        // CancellationException extends IllegalStateException, so it is caught first and rethrown;
        // otherwise a cancelled coroutine would become a null and then a plain failure.
        throw exception
    } catch (exception: IllegalStateException) {
        null
    }
}
