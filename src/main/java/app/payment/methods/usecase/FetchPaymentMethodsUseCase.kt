package app.payment.methods.usecase

import app.items.ItemsSource
import app.result.Result
import payment.CancellationReasonDto

/**
 * The payment methods (cards) saved for the user with the payment provider, which are also its
 * items as a source of cards.
 */
interface FetchPaymentMethodsUseCase : ItemsSource {
    suspend fun fetchPaymentMethods(): Result<List<CancellationReasonDto>>

    override suspend fun loadItems(): Result<List<CancellationReasonDto>> = fetchPaymentMethods()
}
