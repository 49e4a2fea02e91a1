package payment

import app.payment.fetching.PaymentMethodFetcher
import app.result.Result
import com.belronex.core.data.model.payment.DomainPaymentMethod
import errors.ErrorInfo

/** The payment method the user has selected (the one the payment method sheets select). */
class SelectedPaymentMethodProvider(
    private val paymentMethodFetcher: PaymentMethodFetcher
) : PaymentMethodProvider {

    override suspend fun fetchPaymentMethod(): Result<DomainPaymentMethod> =
        when (val methods = paymentMethodFetcher.fetch()) {
            is Result.Success -> methods.value.defaultPaymentMethod?.let { Result.Success(it) }
                ?: Result.Failure(ErrorInfo("No payment method chosen"))
            is Result.Failure -> methods
        }
}
