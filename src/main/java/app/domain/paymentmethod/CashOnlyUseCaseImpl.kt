package app.domain.paymentmethod

import app.domain.feature.FeatureFlagUseCase
import app.preferences.PreferencesUseCase
import app.result.Result
import nativepayment.NativePaymentUseCase
import payments.PaymentRepository

/**
 * Cash is the only way to pay when the cash-only feature is on and the passenger has nothing else:
 * no native pay (Google Pay) and no saved payment method.
 */
class CashOnlyUseCaseImpl(
    private val selectedPaymentMethodIdUseCase: PreferencesUseCase,
    private val nativePayUseCase: NativePaymentUseCase,
    private val paymentRepository: PaymentRepository,
    private val cashOnlyUseCase: FeatureFlagUseCase<Boolean>,
) : CashOnlyUseCase {

    override suspend fun isCashOnly(): Boolean {
        if (!cashOnlyUseCase(FEATURE_CASH_ONLY)) return false
        if (nativePayUseCase.isNativePaymentAvailable()) return false
        return when (val methods = paymentRepository.fetchPaymentMethods()) {
            is Result.Success -> methods.value.isEmpty()
            is Result.Failure -> true
        }
    }

    companion object {
        /** The feature (server's v1/features) that limits payment to cash. */
        const val FEATURE_CASH_ONLY = "cash_only"
    }
}
