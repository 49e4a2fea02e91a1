/*
 * Suspending contract producing optional display text for a payment method; detailed defaults to
 * false.
 */
package app.payment

import com.belronex.core.data.model.payment.DomainPaymentMethod

interface PaymentMethodDisplayHelper {

    suspend operator fun invoke(paymentMethod: DomainPaymentMethod, detailed: Boolean = false): String?
}
