/*
 * Rejects a blank payment method id with a Failure before calling the selector, so empty or
 * whitespace-only ids never reach it; otherwise the selector's ActionResult is returned unchanged.
 */
package app.presentation.payment

import app.payment3.PaymentMethodSelector
import app.payment5.ItemsGateway
import errors.ErrorInfo
import result.ActionResult

class PaymentMethodSetupImpl(
    private val paymentRepository: ItemsGateway,
    private val setCurrentPaymentMethodIdUseCase: PaymentMethodSelector
) : PaymentMethodSetup {

    override suspend fun useAsCurrent(paymentMethodId: String): ActionResult {
        if (paymentMethodId.isBlank()) return ActionResult.Failure(ErrorInfo("No payment method given"))
        return setCurrentPaymentMethodIdUseCase.select(paymentMethodId)
    }
}
