/*
 * Declares suspending payment confirmation from an activity result and a status check by payment
 * id and client secret.
 */
package app.usecase.payment

import android.content.Intent
import result.ActionResult

interface ConfirmPaymentUseCase {
    suspend fun confirmPaymentResult(requestCode: Int, data: Intent?): ActionResult

    suspend fun checkPaymentStatus(paymentId: String, clientSecret: String): ActionResult
}
