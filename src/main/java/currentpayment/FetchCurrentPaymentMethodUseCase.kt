package currentpayment

import app.domain.payment.CashPayment
import app.payment4.PaymentMethodSource
import app.result.Result
import com.belronex.core.data.model.payment.DomainPaymentMethod
import flags.FlagSource

/**
 * The payment method the user selected, as stored on this device: cash (when cash is enabled), a
 * saved payment method of the account, or none (nothing selected, or the selection is gone).
 */
class FetchCurrentPaymentMethodUseCase(
    private val isCashEnabledUseCase: FlagSource<Boolean>,
    private val getCurrentPaymentMethodIdUseCase: PaymentMethodSource,
    private val fetchForSelectedIdUseCase: FetchCurrentPaymentMethodForSelectedIdUseCaseImpl
) {

    suspend fun execute(): Result<DomainPaymentMethod?> {
        val selectedId = (getCurrentPaymentMethodIdUseCase.loadSelectedPaymentMethodId() as? Result.Success)?.value
            ?: return Result.Success(null)
        if (selectedId == CASH_PAYMENT_METHOD_ID) {
            return Result.Success(if (isCashEnabledUseCase.get()) CashPayment() else null)
        }
        return fetchForSelectedIdUseCase.execute(selectedId)
    }

    companion object {
        /** The id stored for cash, which has no id of its own. */
        const val CASH_PAYMENT_METHOD_ID = "cash"
    }
}
