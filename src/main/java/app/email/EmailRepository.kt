package app.email

import app.result.Result

/**
 * Saves the e-mail address the user enters to their profile.
 */
interface EmailRepository {
    suspend fun saveEmail(email: String): Result<Unit>
}
