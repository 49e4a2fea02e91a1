package savecard

import app.result.Result
import errors.ErrorInfo
import payment.SavedPaymentMethod
import payments.PaymentRepository

/**
 * Completes adding a card: once Stripe has confirmed the card's payment method, the server attaches
 * it to the account. This reads the account's payment methods back and gives the saved one, so a
 * card the server did not attach is reported as a failure.
 */
class SaveCreditCardUseCase(private val paymentRepository: PaymentRepository) {

    suspend fun execute(paymentMethodId: String): Result<SavedPaymentMethod> =
        when (val methods = paymentRepository.fetchPaymentMethods()) {
            is Result.Success -> methods.value.firstOrNull { it.id == paymentMethodId }
                ?.let { Result.Success(it) }
                ?: Result.Failure(ErrorInfo("Payment method $paymentMethodId was not saved on the account"))
            is Result.Failure -> methods
        }
}
