package app.domain.payment

import com.belronex.core.data.model.payment.DomainPaymentMethod
import com.belronex.core.data.model.payment.DomainPaymentMethodType

/**
 * Paying the driver in cash. It has no stored id.
 */
class CashPayment : DomainPaymentMethod() {
    override val id: String? = null
    override val paymentMethodType: DomainPaymentMethodType = DomainPaymentMethodType.CASH

    // All instances stand for the same method, so any two compare equal.
    override fun equals(other: Any?): Boolean = other is CashPayment

    override fun hashCode(): Int = paymentMethodType.hashCode()
}
