/*
 * Declares payment operations in which token verification, request submission and handling a
 * returned Intent suspend and yield a TokenRefreshResult, while intent creation is synchronous.
 */
package app.datasource

import android.content.Intent
import result.ActionResult
import token.TokenRefreshRequest
import token.TokenRefreshResult

interface PaymentDataSource {
    suspend fun verifyToken(token: String): TokenRefreshResult

    suspend fun submitRequest(tokenRefreshResult: TokenRefreshRequest): TokenRefreshResult

    fun createPaymentIntent(paymentId: String): ActionResult

    suspend fun handlePaymentResult(data: Intent): TokenRefreshResult
}
