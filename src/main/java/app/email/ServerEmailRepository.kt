package app.email

import app.network.NetworkClient
import app.domain.userprofile.UserProfileRepository
import app.result.Result
import errors.ErrorInfo
import kotlin.coroutines.cancellation.CancellationException

/**
 * Saves the e-mail address to the signed-in user's profile on the server ([UserEmailApi]); the
 * server refuses an invalid address. A saved address drops the profile kept by [userProfileRepository],
 * so the profile is read again with it.
 */
class ServerEmailRepository(
    private val client: NetworkClient<UserEmailApi>,
    private val userProfileRepository: UserProfileRepository,
) : EmailRepository {

    override suspend fun saveEmail(email: String): Result<Unit> = try {
        val response = client.api.updateEmail(UserEmailRequest(email.trim()))
        if (response.isSuccessful) Result.Success(Unit).also { userProfileRepository.clear() }
        else Result.Failure(ErrorInfo("Unable to save e-mail address (${response.code()})", response.code().toString()))
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        Result.Failure(ErrorInfo("Unable to save e-mail address: ${exception.message}"))
    }
}
