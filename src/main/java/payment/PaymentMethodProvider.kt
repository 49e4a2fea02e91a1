package payment

import app.result.Result
import com.belronex.core.data.model.payment.DomainPaymentMethod

/**
 * The payment method chosen for the booking being made; a Failure when none is chosen.
 */
interface PaymentMethodProvider {
    suspend fun fetchPaymentMethod(): Result<DomainPaymentMethod>
}
