package verification

import app.data.userprofile.UserProfileResponse
import app.result.Result
import result.ActionResult

/** Whether the user's e-mail address is verified, and sending the verification e-mail again. */
interface EmailVerificationService {
    /** The profile as the server has it now ([UserProfileResponse.emailVerified]). */
    suspend fun fetchStatus(forceRefresh: Boolean): Result<UserProfileResponse>

    /** Sends the verification e-mail again, written in [languageCode]. */
    suspend fun resend(languageCode: String): ActionResult
}
