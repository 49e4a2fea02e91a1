package app.payment

import com.belronex.core.data.model.payment.DomainPaymentMethod
import com.belronex.core.data.model.payment.DomainPaymentMethodType

/**
 * The Google Pay (native pay) payment method. It needs no stored id; it is kept under a fixed
 * key instead (see getPersistableId).
 */
data class DomainPaypalPaymentMethod(
    override val id: String? = null,
) : DomainPaymentMethod() {
    override val paymentMethodType: DomainPaymentMethodType
        get() = DomainPaymentMethodType.GOOGLE_PAY
}
