package app.domain.paymentmethod

import app.domain.payment.settings.PaymentSettingsUseCase
import app.result.Result
import flags.FlagSource
import payments.PaymentRepository

/**
 * Cash is the only way to pay when the cash-only feature is on and the passenger has nothing else:
 * no default payment method chosen, no native pay (Google Pay) and no saved payment method.
 */
class CashOnlyUseCaseImpl(
    private val selectedPaymentMethodIdUseCase: PaymentSettingsUseCase,
    private val nativePayUseCase: FlagSource<Boolean>,
    private val paymentRepository: PaymentRepository,
    private val cashOnlyUseCase: FlagSource<Boolean>,
) : CashOnlyUseCase {

    override suspend fun isCashOnly(): Boolean {
        if (!cashOnlyUseCase.get()) return false
        val selected = selectedPaymentMethodIdUseCase.getDefaultPaymentMethodId()
        if (selected is Result.Success && selected.value != null) return false
        if (nativePayUseCase.get()) return false
        return when (val methods = paymentRepository.fetchPaymentMethods()) {
            is Result.Success -> methods.value.isEmpty()
            is Result.Failure -> true
        }
    }
}
