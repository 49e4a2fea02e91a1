/*
 * Loads the id of the selected payment method as a Result.
 */
package app.payment4

import app.result.Result

interface PaymentMethodSource {
    suspend fun loadSelectedPaymentMethodId(): Result<String>
}
