/*
 * Persists the chosen payment method ID under a fixed preference key and reports success once the
 * write call returns.
 */
package app.payment3

import preferences.PreferenceStore
import result.ActionResult

class SelectedPaymentMethodStore(private val preferences: PreferenceStore) : PaymentMethodSelector {

    override suspend fun select(id: String): ActionResult {
        preferences.putString("SELECTED_PAYMENT_METHOD_ID", id)
        return ActionResult.Success
    }
}
