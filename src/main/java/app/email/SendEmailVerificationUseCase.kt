/*
 * Contract for sending an email verification, returning an ActionResult.
 */
package app.email

import result.ActionResult

interface SendEmailVerificationUseCase {
    suspend fun send(): ActionResult
}
