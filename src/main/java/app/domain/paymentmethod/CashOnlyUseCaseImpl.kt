package app.domain.paymentmethod

import app.domain.payment.settings.PaymentSettingsUseCase
import app.result.Result
import app.domain.feature.FeatureFlagUseCase
import nativepayment.NativePaymentUseCase
import payments.PaymentRepository

/**
 * Cash is the only way to pay when the cash-only feature is on and the passenger has nothing else:
 * no default payment method chosen, no native pay (Google Pay) and no saved payment method.
 */
class CashOnlyUseCaseImpl(
    private val selectedPaymentMethodIdUseCase: PaymentSettingsUseCase,
    private val nativePayUseCase: NativePaymentUseCase,
    private val paymentRepository: PaymentRepository,
    private val cashOnlyUseCase: FeatureFlagUseCase<Boolean>,
) : CashOnlyUseCase {

    override suspend fun isCashOnly(): Boolean {
        if (!cashOnlyUseCase(CASH_ONLY_FEATURE)) return false
        val selected = selectedPaymentMethodIdUseCase.getDefaultPaymentMethodId()
        if (selected is Result.Success && selected.value != null) return false
        if (nativePayUseCase.isNativePaymentAvailable()) return false
        return when (val methods = paymentRepository.fetchPaymentMethods()) {
            is Result.Success -> methods.value.isEmpty()
            is Result.Failure -> true
        }
    }

    private companion object {
        /** The feature flag's name (the server's v1/features). */
        const val CASH_ONLY_FEATURE = "cash_only"
    }
}
