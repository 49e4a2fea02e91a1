package app.domain.configuration

import app.provider.PaymentProviderLookup
import app.result.Result
import errors.ErrorInfo

/** The app's configuration: which features are on, and its values (links, currency, ...). */
interface ConfigurationRepository : PaymentProviderLookup {

    /** Whether [feature] is on; false when no source knows the feature. */
    suspend fun isEnabled(feature: String): Boolean

    /** The configuration value [key], or null when no source has it. */
    suspend fun getValue(key: String): String?

    /** The payment provider the server's payment endpoints are asked for (configuration "paymentProviderName"). */
    override suspend fun getProviderName(): Result<String> =
        getValue(PAYMENT_PROVIDER_NAME)?.let { Result.Success(it) }
            ?: Result.Failure(ErrorInfo("Payment provider name not configured"))

    companion object {
        const val PAYMENT_PROVIDER_NAME = "paymentProviderName"
    }
}
