package app.payment.methods.usecase

import app.result.Result
import com.stripe.android.model.PaymentMethod
import payment.StripeDataSource

class FetchPaymentMethodsUseCaseImpl(
    private val stripeDataSource: StripeDataSource
) : FetchPaymentMethodsUseCase {

    override suspend fun fetchPaymentMethods(): Result<List<PaymentMethod>> =
        stripeDataSource.fetchPaymentMethods()
}
