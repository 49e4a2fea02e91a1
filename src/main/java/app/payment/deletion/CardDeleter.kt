package app.payment.deletion

import payment.CancellationReasonDto
import result.ActionResult

/**
 * Removes a stored card from the user's payment methods.
 */
interface CardDeleter {
    suspend fun delete(card: CancellationReasonDto): ActionResult
}
