package app.payment.fetching

import app.result.Result
import com.belronex.core.data.model.payment.DomainPaymentMethod
import payment.CancellationReasonDto
import payment.SavedPaymentMethod
import paymentmethods.FetchPaymentMethodsWithSelectionUseCase

/** The payment methods the user can choose from, with the selected one as the default. */
class SelectablePaymentMethodFetcher(
    private val fetchPaymentMethodsWithSelectionUseCase: FetchPaymentMethodsWithSelectionUseCase,
) : PaymentMethodFetcher {

    override suspend fun fetch(): Result<PaymentMethods> =
        when (val result = fetchPaymentMethodsWithSelectionUseCase.execute()) {
            is Result.Success -> {
                val methods = result.value.map { it.isSelected to card(it.method) }
                Result.Success(PaymentMethods(methods.map { it.second }, methods.firstOrNull { it.first }?.second))
            }
            is Result.Failure -> result
        }

    /** A saved card as the list shows and deletes cards (payment.CancellationReasonDto); other methods as they are. */
    private fun card(method: DomainPaymentMethod): DomainPaymentMethod =
        if (method is SavedPaymentMethod && method.last4 != null) {
            CancellationReasonDto(
                id = method.id,
                lastDigits = method.last4,
                expiryMonth = method.expiryMonth,
                expiryYear = method.expiryYear,
                cardType = method.paymentMethodType,
            )
        } else {
            method
        }
}
