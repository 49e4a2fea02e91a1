package app.payment.fetching

import app.result.Result

/**
 * Loads the user's payment methods together with the one currently used by default.
 */
interface PaymentMethodFetcher {
    suspend fun fetch(): Result<PaymentMethods>
}
