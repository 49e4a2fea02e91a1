/*
 * Asks the server's profile endpoints for the e-mail verification status and for a new
 * verification e-mail, and wraps each answer as Success or Failure. An error status becomes a
 * Failure naming the status code; a thrown exception becomes a Failure with its message.
 */
package verification

import app.data.userprofile.UserProfileResponse
import app.email.UserEmailApi
import app.network.NetworkClient
import app.result.Result
import errors.ErrorInfo
import kotlin.coroutines.cancellation.CancellationException
import result.ActionResult

/** [EmailVerificationService] over the server's profile endpoints; the server is always asked. */
class EmailVerificationServiceImpl(private val client: NetworkClient<UserEmailApi>) : EmailVerificationService {

    override suspend fun fetchStatus(forceRefresh: Boolean): Result<UserProfileResponse> = try {
        val response = client.api.getProfile()
        val body = response.body()
        // A success status without a body is also a Failure: a 204 gives a Failure with code
        // "204".
        if (response.isSuccessful && body != null) Result.Success(body)
        else Result.Failure(ErrorInfo("Unable to fetch profile (${response.code()})", response.code().toString()))
    } catch (exception: CancellationException) {
        // Rethrown before the general catch, so cancelling the caller's coroutine stops it instead
        // of yielding a Failure.
        throw exception
    } catch (exception: Exception) {
        Result.Failure(ErrorInfo("Unable to fetch profile: ${exception.message}"))
    }

    override suspend fun resend(languageCode: String): ActionResult = try {
        val response = client.api.sendVerification(languageCode)
        if (response.isSuccessful) ActionResult.Success
        else ActionResult.Failure(ErrorInfo("Unable to send verification e-mail (${response.code()})", response.code().toString()))
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        ActionResult.Failure(ErrorInfo("Unable to send verification e-mail: ${exception.message}"))
    }
}
