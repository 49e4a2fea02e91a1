package payment

import app.domain.configuration.ConfigurationRepository

class NativePaymentRepositoryImpl(
    private val configuration: ConfigurationRepository,
    private val googlePayDataSource: GooglePayDataSource,
    private val stripe: StripeDataSource,
) : NativePaymentRepository {

    override suspend fun isNativePaymentAvailable(): Boolean =
        configuration.isEnabled(FEATURE_GOOGLE_PAY) && googlePayDataSource.isAvailable()

    override fun isProduction(): Boolean = googlePayDataSource.isProduction

    companion object {
        /** The feature flag (server's v1/features) that turns Google Pay on. */
        const val FEATURE_GOOGLE_PAY = "google_pay"
    }
}
