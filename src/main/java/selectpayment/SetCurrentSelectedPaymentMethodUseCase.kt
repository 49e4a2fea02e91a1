package selectpayment

import app.payment.selection.PaymentMethodSelector
import com.belronex.core.data.model.payment.DomainPaymentMethod
import result.ActionResult
import app.payment3.PaymentMethodSelector as SetCurrentPaymentMethodIdUseCase

/**
 * Makes the payment method the user picked the current one by keeping its id. Methods without an
 * id of their own (cash) are kept under their type's name.
 */
class SetCurrentSelectedPaymentMethodUseCase(
    private val setCurrentPaymentMethodIdUseCase: SetCurrentPaymentMethodIdUseCase
) : PaymentMethodSelector {

    override suspend fun select(selectablePaymentMethod: DomainPaymentMethod): ActionResult =
        setCurrentPaymentMethodIdUseCase.select(
            selectablePaymentMethod.id ?: selectablePaymentMethod.paymentMethodType.name
        )
}
