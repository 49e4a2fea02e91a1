/*
 * Serves saved cards by passing each request on to another items source; the interface's loadItems
 * ends up there too.
 */
package app.payment.methods.usecase

import app.items.ItemsSource
import app.result.Result
import payment.CancellationReasonDto

class FetchPaymentMethodsUseCaseImpl(
    private val paymentMethodsRepository: ItemsSource
) : FetchPaymentMethodsUseCase {

    override suspend fun fetchPaymentMethods(): Result<List<CancellationReasonDto>> =
        paymentMethodsRepository.loadItems()
}
