/*
 * Implements the payment method use case over the repository and the stored selected id. The
 * current method is found by loading the selected id and then looking it up in a freshly fetched
 * list. Any failure from either step is returned unchanged.
 */
package paymentmethods

import app.payment3.PaymentMethodSelector
import app.payment4.PaymentMethodSource
import app.result.Result
import creditcards.SelectDefaultCreditCardIfNecessaryUseCase
import errors.ErrorInfo
import payment.SavedPaymentMethod
import payments.PaymentRepository
import result.ActionResult

class PaymentMethodUseCaseImpl(
    private val paymentRepository: PaymentRepository,
    private val getCurrentPaymentMethodIdUseCase: PaymentMethodSource,
    private val setCurrentPaymentMethodIdUseCase: PaymentMethodSelector,
    private val selectDefaultCreditCardIfNecessaryUseCase: SelectDefaultCreditCardIfNecessaryUseCase,
) : PaymentMethodUseCase {

    /**
     * The default card is picked before the fetch, so a newly chosen current card is already in
     * place when the list is read.
     */
    override suspend fun getPaymentMethods(): Result<List<SavedPaymentMethod>> {
        selectDefaultCreditCardIfNecessaryUseCase()
        return paymentRepository.fetchPaymentMethods()
    }

    override suspend fun getCurrentPaymentMethod(): Result<SavedPaymentMethod> {
        // A failure to load the selected id is returned at once, and no methods are fetched.
        val id = when (val current = getCurrentPaymentMethodIdUseCase.loadSelectedPaymentMethodId()) {
            is Result.Success -> current.value
            is Result.Failure -> return current
        }
        // A stored id with no match in the list becomes a Failure whose message names that id.
        return when (val methods = paymentRepository.fetchPaymentMethods()) {
            is Result.Success -> methods.value.firstOrNull { it.id == id }?.let { Result.Success(it) }
                ?: Result.Failure(ErrorInfo("Payment method $id not found"))
            is Result.Failure -> methods
        }
    }

    override suspend fun setCurrentPaymentMethod(id: String): ActionResult =
        setCurrentPaymentMethodIdUseCase.select(id)
}
