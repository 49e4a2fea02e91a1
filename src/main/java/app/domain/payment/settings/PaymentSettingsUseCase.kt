package app.domain.payment.settings

import app.result.Result
import result.ActionResult

/** The payment method rides are paid with by default. */
interface PaymentSettingsUseCase {

    /** The default payment method's id; Success(null) when none is chosen. */
    suspend fun getDefaultPaymentMethodId(): Result<String?>

    /** Makes [id] the default payment method (null: none). */
    suspend fun setDefaultPaymentMethodId(id: String?): ActionResult
}
