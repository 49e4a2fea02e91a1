package app.domain.payment

import com.belronex.core.data.model.payment.DomainPaymentMethod
import com.belronex.core.data.model.payment.DomainPaymentMethodType

/**
 * Paying through a legacy (IC2) business account. It has no stored id.
 */
class IC2AccountPayment : DomainPaymentMethod() {
    override val id: String? = null
    override val paymentMethodType: DomainPaymentMethodType = DomainPaymentMethodType.LEGACY_BUSINESS

    // All instances stand for the same method, so any two compare equal.
    override fun equals(other: Any?): Boolean = other is IC2AccountPayment

    override fun hashCode(): Int = paymentMethodType.hashCode()
}
