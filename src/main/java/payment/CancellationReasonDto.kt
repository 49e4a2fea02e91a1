package payment

import com.belronex.core.data.model.payment.DomainPaymentMethod
import com.belronex.core.data.model.payment.DomainPaymentMethodType
import com.belronex.core.domain.model.address.DomainAddress

/**
 * A card payment method. A stored card carries its id, last digits and expiry; a card being
 * added also carries the full number, CVC, holder name and billing address. Its payment method
 * type is the card brand.
 */
data class CancellationReasonDto(
    override val id: String? = null,
    val number: String? = null,
    val lastDigits: String? = null,
    val expiryMonth: Int? = null,
    val expiryYear: Int? = null,
    val cvc: String? = null,
    val cardType: DomainPaymentMethodType = DomainPaymentMethodType.UNKNOWN,
    val holderName: String? = null,
    val address: DomainAddress? = null,
) : DomainPaymentMethod() {
    override val paymentMethodType: DomainPaymentMethodType
        get() = cardType
}
