/*
 * Sends a verification email only when the fetched status says the email is not yet verified.
 */
package app.email

import result.ActionResult
import app.result.Result
import verification.EmailVerificationService
import java.util.Locale

class SendEmailVerificationUseCaseImpl(
    private val emailVerificationService: EmailVerificationService
) : SendEmailVerificationUseCase {

    override suspend fun send(): ActionResult {
        // The default locale's language code, such as "en", is read before the status fetch and
        // passed to resend.
        val languageCode = Locale.getDefault().language
        return when (val statusResult = emailVerificationService.fetchStatus(false)) {
            is Result.Success -> {
                val emailVerified = statusResult.value.emailVerified

                // A null or true emailVerified sends nothing and counts as Success; only false
                // triggers resend, whose result is returned as it is.
                if (emailVerified == null) {
                    ActionResult.Success
                } else if (emailVerified) {
                    ActionResult.Success
                } else {
                    emailVerificationService.resend(languageCode)
                }
            }

            is Result.Failure -> ActionResult.Failure(null)
        }
    }
}
