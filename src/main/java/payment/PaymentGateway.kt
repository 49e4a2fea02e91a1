package payment

import kotlinx.coroutines.flow.Flow

/** The user's payment set-up. */
interface PaymentGateway {

    /** The payment status now and each time it changes. */
    fun observePaymentStatus(): Flow<PaymentStatus>
}
