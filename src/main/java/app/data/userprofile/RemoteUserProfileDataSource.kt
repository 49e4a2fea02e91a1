/*
 * Reads and updates the signed-in user's profile through one helper, call, which turns an
 * unreachable server into null. Each method then reports that null as its own failure.
 * fetchProfile maps the response into UserDetails, updateProfile sends the names and the language
 * tag, and clear has nothing to remove.
 */
package app.data.userprofile

import app.network.NetworkClient
import app.result.Result
import errors.ErrorInfo
import java.io.IOException
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import result.ActionResult
import retrofit2.Response
import user.UserDetails

/** [UserProfileDataSource] over the server's [UserProfileApi] (the signed-in user's profile). */
class RemoteUserProfileDataSource(
    private val networkClient: NetworkClient<UserProfileApi>
) : UserProfileDataSource {

    override suspend fun fetchProfile(): Result<UserDetails> {
        val response = call { getProfile() } ?: return Result.Failure(ErrorInfo("Unable to reach the profile service"))
        val body = response.body()
        return if (response.isSuccessful && body != null) {
            // Missing text fields become empty strings. A blank or missing language gives a null
            // locale rather than an empty one, while a tag such as "de-CH" gives the
            // German-in-Switzerland locale.
            Result.Success(UserDetails(
                body.firstName.orEmpty(), body.lastName.orEmpty(),
                body.language?.takeIf { it.isNotBlank() }?.let(Locale::forLanguageTag),
                body.email.orEmpty(), body.phoneNumber.orEmpty(),
            ))
        } else {
            Result.Failure(ErrorInfo("Unable to fetch the user profile", response.code().toString()))
        }
    }

    override suspend fun updateProfile(details: UserDetails): ActionResult {
        // The email and phone number in details are not sent. A null locale sends a null language
        // tag.
        val response = call { updateProfile(UserProfileRequest(details.firstName, details.lastName, details.locale?.toLanguageTag())) }
            ?: return ActionResult.Failure(ErrorInfo("Unable to reach the profile service"))
        return if (response.isSuccessful) {
            ActionResult.Success
        } else {
            ActionResult.Failure(ErrorInfo("Unable to update the user profile", response.code().toString()))
        }
    }

    /** The server keeps the profile: nothing is kept here. */
    override suspend fun clear(): ActionResult = ActionResult.Success

    /** The answer of [request]; null when the server could not be reached (or no base URL is set). */
    private suspend fun <T> call(request: suspend UserProfileApi.() -> Response<T>): Response<T>? = try {
        // Only IOException and IllegalStateException become null; any other exception escapes to
        // the caller.
        networkClient.api.request()
    } catch (exception: IOException) {
        null
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: IllegalStateException) {
        null
    }
}
