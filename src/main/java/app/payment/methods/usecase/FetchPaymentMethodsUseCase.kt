package app.payment.methods.usecase

import app.result.Result
import payment.CancellationReasonDto

/**
 * The payment methods (cards) saved for the user with the payment provider.
 */
interface FetchPaymentMethodsUseCase {
    suspend fun fetchPaymentMethods(): Result<List<CancellationReasonDto>>
}
