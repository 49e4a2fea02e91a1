package payment

import com.belronex.core.data.model.payment.DomainPaymentMethod
import result.ActionResult

/**
 * Whether a payment method can pay for the booking being made (a Failure for one that can't, for
 * example a card that has expired).
 */
interface PaymentMethodValidator {
    suspend fun validate(paymentMethod: DomainPaymentMethod): ActionResult
}
