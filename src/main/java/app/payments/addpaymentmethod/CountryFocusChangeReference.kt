/*
 * When the country field loses focus, its text goes back to the stored countryName and suggestions
 * are cleared. Gaining focus does nothing.
 */
package app.payments.addpaymentmethod

internal class CountryFocusChangeReference(
    private val receiver: AddPaymentMethodViewModel
) : (
    Boolean) -> Unit {
    override fun invoke(has: Boolean) {
        if (!has) {
            receiver.countryFieldState.apply { value = value!!.copy(value = receiver.countryName, suggestions = emptyList()) }
        }
    }
}
