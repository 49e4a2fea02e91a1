package app.email

import app.network.NetworkClient
import app.result.Result
import errors.ErrorInfo

/**
 * Saves the e-mail address to the signed-in user's profile on the server ([UserEmailApi]); the
 * server refuses an invalid address.
 */
class ServerEmailRepository(private val client: NetworkClient<UserEmailApi>) : EmailRepository {

    override suspend fun saveEmail(email: String): Result<Unit> = try {
        val response = client.api.updateEmail(UserEmailRequest(email.trim()))
        if (response.isSuccessful) Result.Success(Unit)
        else Result.Failure(ErrorInfo("Unable to save e-mail address (${response.code()})", response.code().toString()))
    } catch (exception: Exception) {
        Result.Failure(ErrorInfo("Unable to save e-mail address: ${exception.message}"))
    }
}
