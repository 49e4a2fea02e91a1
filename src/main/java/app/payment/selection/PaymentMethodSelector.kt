package app.payment.selection

import com.belronex.core.data.model.payment.DomainPaymentMethod
import result.ActionResult

/**
 * Makes the given payment method the one used from now on.
 */
interface PaymentMethodSelector {
    suspend fun select(selectablePaymentMethod: DomainPaymentMethod): ActionResult
}
