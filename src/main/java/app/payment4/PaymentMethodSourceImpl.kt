/*
 * Reads the selected payment method id from the preference store under a fixed key and passes its
 * Result through.
 */
package app.payment4

import app.result.Result
import preferences.PreferenceStore

class PaymentMethodSourceImpl(
    private val preferences: PreferenceStore
) : PaymentMethodSource {
    override suspend fun loadSelectedPaymentMethodId(): Result<String> {
        return preferences.getString("SELECTED_PAYMENT_METHOD_ID")
    }
}
