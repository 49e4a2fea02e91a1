/*
 * Decides whether Google Pay can be offered, from the configuration's feature flag and the
 * device's wallet check, and lists a DomainPaypalPaymentMethod as the one native method when both
 * hold.
 */
package payment

import app.domain.configuration.ConfigurationRepository
import app.payment.DomainPaypalPaymentMethod
import app.result.Result
import com.belronex.core.data.model.payment.DomainPaymentMethod

class NativePaymentRepositoryImpl(
    private val configuration: ConfigurationRepository,
    private val googlePayDataSource: GooglePayDataSource,
    private val stripe: StripeDataSource,
) : NativePaymentRepository {

    /**
     * The flag is read first; && means the device's wallet client is asked only when the feature
     * is on.
     */
    override suspend fun isNativePaymentAvailable(): Boolean =
        configuration.isEnabled(FEATURE_GOOGLE_PAY) && googlePayDataSource.isAvailable()

    /**
     * Taken as is from the value the Google Pay data source was built with.
     */
    override fun isProduction(): Boolean = googlePayDataSource.isProduction

    /** Google Pay, when it is available here; nothing otherwise. */
    override suspend fun fetchPaymentMethods(): Result<List<DomainPaymentMethod>> =
        Result.Success(if (isNativePaymentAvailable()) listOf(DomainPaypalPaymentMethod()) else emptyList())

    companion object {
        /** The feature flag (server's v1/features) that turns Google Pay on. */
        const val FEATURE_GOOGLE_PAY = "google_pay"
    }
}
