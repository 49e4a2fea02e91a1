package app.payment.fetching

import com.belronex.core.data.model.payment.DomainPaymentMethod

/**
 * The user's payment methods and the default among them; the default is null when none is set.
 */
data class PaymentMethods(
    val paymentMethods: List<DomainPaymentMethod>,
    val defaultPaymentMethod: DomainPaymentMethod?,
)
