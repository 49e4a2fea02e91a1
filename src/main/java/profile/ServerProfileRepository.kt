package profile

import app.data.userprofile.UserProfileApi
import app.network.NetworkClient
import app.result.Result
import errors.ErrorInfo
import kotlin.coroutines.cancellation.CancellationException
import selection.FavouriteSelection
import userprofile.UserProfile

/**
 * The signed-in user's profile as the server has it (GET v1/users/me), names and e-mail address,
 * for the onboarding checks. No favourite slot is picked outside the favourite flows.
 */
class ServerProfileRepository(private val client: NetworkClient<UserProfileApi>) : ProfileRepository {

    override suspend fun getProfile(skipCache: Boolean): Result<UserProfile> = try {
        val response = client.api.getProfile()
        val body = response.body()
        if (response.isSuccessful && body != null) {
            Result.Success(UserProfile(body.firstName.orEmpty(), body.lastName.orEmpty(), body.email.orEmpty()))
        } else {
            Result.Failure(ErrorInfo("Unable to fetch profile (${response.code()})", response.code().toString()))
        }
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        Result.Failure(ErrorInfo("Unable to fetch profile: ${exception.message}"))
    }

    override fun getFavouriteSelection(): Result<FavouriteSelection> =
        Result.Failure(ErrorInfo("No favourite slot picked."))
}
