package app.domain.paymentselector

import app.domain.preferences.AppPreferences
import app.payment3.PaymentMethodSelector
import errors.ErrorInfo
import result.ActionResult

/** Keeps the chosen payment method's id in the app's preferences, where the next booking reads it. */
class PaymentMethodSelectorImpl(
    private val appPreferences: AppPreferences
) : PaymentMethodSelector {

    override suspend fun select(id: String): ActionResult {
        if (id.isBlank()) return ActionResult.Failure(ErrorInfo("No payment method id."))
        appPreferences.putString(KEY_SELECTED_PAYMENT_METHOD_ID, id)
        return ActionResult.Success
    }

    companion object {
        const val KEY_SELECTED_PAYMENT_METHOD_ID = "SELECTED_PAYMENT_METHOD_ID"
    }
}
