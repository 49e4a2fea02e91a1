package app.domain.payment

import com.belronex.core.data.model.payment.DomainPaymentMethod
import com.belronex.core.data.model.payment.DomainPaymentMethodType

/**
 * Paying through a business solution account. It has no stored id.
 */
class BusinessAccountPayment : DomainPaymentMethod() {
    override val id: String? = null
    override val paymentMethodType: DomainPaymentMethodType = DomainPaymentMethodType.BUSINESS_SOLUTION

    // All instances stand for the same method, so any two compare equal.
    override fun equals(other: Any?): Boolean = other is BusinessAccountPayment

    override fun hashCode(): Int = paymentMethodType.hashCode()
}
