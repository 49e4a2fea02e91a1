package app.presentation.email

import result.ActionResult

/**
 * Checks an e-mail address the user typed and, when it is valid, saves it to the user's profile.
 */
interface EmailValidation {
    suspend fun submit(email: String): ActionResult
}
