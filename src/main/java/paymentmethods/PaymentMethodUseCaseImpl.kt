package paymentmethods

import app.result.Result
import creditcards.SelectDefaultCreditCardIfNecessaryUseCase
import errors.ErrorInfo
import payment.SavedPaymentMethod
import payments.PaymentRepository
import result.ActionResult

class PaymentMethodUseCaseImpl(
    private val paymentRepository: PaymentRepository,
    private val getCurrentPaymentMethodIdUseCase: suspend () -> String?,
    private val setCurrentPaymentMethodIdUseCase: suspend (String) -> Unit,
    private val selectDefaultCreditCardIfNecessaryUseCase: SelectDefaultCreditCardIfNecessaryUseCase,
) : PaymentMethodUseCase {

    override suspend fun getPaymentMethods(): Result<List<SavedPaymentMethod>> {
        selectDefaultCreditCardIfNecessaryUseCase()
        return paymentRepository.fetchPaymentMethods()
    }

    override suspend fun getCurrentPaymentMethod(): Result<SavedPaymentMethod> {
        val id = getCurrentPaymentMethodIdUseCase() ?: return Result.Failure(ErrorInfo("No payment method chosen"))
        return when (val methods = paymentRepository.fetchPaymentMethods()) {
            is Result.Success -> methods.value.firstOrNull { it.id == id }?.let { Result.Success(it) }
                ?: Result.Failure(ErrorInfo("Payment method $id not found"))
            is Result.Failure -> methods
        }
    }

    override suspend fun setCurrentPaymentMethod(id: String): ActionResult {
        setCurrentPaymentMethodIdUseCase(id)
        return ActionResult.Success
    }
}
