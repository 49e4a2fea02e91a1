/*
 * Stores postcode edits upper-cased with the root locale, so the device locale's case rules don't
 * apply, and copies them into the field state.
 */
package app.payments.addpaymentmethod

import java.util.Locale

internal class PostalCodeChangeReference(
    private val receiver: AddPaymentMethodViewModel
) : (
    String) -> Unit {
    override fun invoke(postCode: String) {
        receiver.postCode = postCode.uppercase(Locale.ROOT)
        receiver.postCodeFieldState.apply { value = value!!.copy(value = receiver.postCode) }
    }
}
