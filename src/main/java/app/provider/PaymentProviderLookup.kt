package app.provider

import app.result.Result

/** The name of the payment provider (e.g. Stripe) the server's payment endpoints are asked for. */
interface PaymentProviderLookup {
    suspend fun getProviderName(): Result<String>
}
