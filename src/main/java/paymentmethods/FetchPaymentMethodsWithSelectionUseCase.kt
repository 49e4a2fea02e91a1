package paymentmethods

import app.domain.payment.CashPayment
import app.domain.paymentmethod.CashOnlyUseCase
import app.result.Result
import com.belronex.core.data.model.payment.DomainPaymentMethod
import currentpayment.FetchCurrentPaymentMethodUseCase
import flags.FlagSource
import payments.PaymentRepository
import registration.RegistrationChecker

/**
 * The payment methods the user can choose from, with the selected one marked: the account's saved
 * methods, plus cash where cash is enabled and the account is not a business account. A cash-only
 * user gets cash alone.
 */
class FetchPaymentMethodsWithSelectionUseCase(
    private val paymentRepository: PaymentRepository,
    private val fetchCurrentPaymentMethodUseCase: FetchCurrentPaymentMethodUseCase,
    private val isCashEnabledUseCase: FlagSource<Boolean>,
    private val isBusinessAccountUseCase: RegistrationChecker,
    private val isCashOnlyUseCase: CashOnlyUseCase
) {

    suspend fun execute(): Result<List<SelectablePaymentMethod>> {
        val current = (fetchCurrentPaymentMethodUseCase.execute() as? Result.Success)?.value
        if (isCashOnlyUseCase.isCashOnly()) {
            return Result.Success(listOf(SelectablePaymentMethod(CashPayment(), isSelected = true)))
        }
        val saved = when (val methods = paymentRepository.fetchPaymentMethods()) {
            is Result.Success -> methods.value
            is Result.Failure -> return methods
        }
        val withCash = if (isCashEnabledUseCase.get() && !isBusinessAccountUseCase.isRegistered()) {
            saved + CashPayment()
        } else {
            saved
        }
        return Result.Success(withCash.map { method ->
            SelectablePaymentMethod(method, isSelected = current != null && isSame(method, current))
        })
    }

    private fun isSame(method: DomainPaymentMethod, current: DomainPaymentMethod): Boolean =
        if (method is CashPayment) current is CashPayment else method.id != null && method.id == current.id
}

/** A payment method of the list, and whether it is the selected one. */
data class SelectablePaymentMethod(
    val method: DomainPaymentMethod,
    val isSelected: Boolean
)
