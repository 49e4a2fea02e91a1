package payment

import app.payments.StripePaymentClient

/**
 * The phone's own payment (Google Pay): whether the user can pay with it here.
 */
interface NativePaymentRepository : StripePaymentClient {

    /** On in the app's configuration and supported on this device. */
    suspend fun isNativePaymentAvailable(): Boolean

    /** Whether payments go to the production Google Pay environment. */
    fun isProduction(): Boolean
}
