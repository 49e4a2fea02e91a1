package currentpayment

import app.result.Result
import payment.SavedPaymentMethod
import payments.PaymentRepository

/**
 * Finds the saved payment method with the selected id among the account's payment methods; null
 * when the account no longer has it (e.g. the card was deleted elsewhere).
 */
class FetchCurrentPaymentMethodForSelectedIdUseCaseImpl(private val paymentRepository: PaymentRepository) {

    suspend fun execute(selectedId: String): Result<SavedPaymentMethod?> =
        when (val methods = paymentRepository.fetchPaymentMethods()) {
            is Result.Success -> Result.Success(methods.value.firstOrNull { it.id == selectedId })
            is Result.Failure -> methods
        }
}
