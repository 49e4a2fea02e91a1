/*
 * Handles typed country text: the view model's addressLine and countryName take the text, and the
 * field's suggestions are rebuilt from the country display names.
 */
package app.payments.addpaymentmethod

internal class CountryChangeReference(
    private val receiver: AddPaymentMethodViewModel
) : (
    String) -> Unit {
    override fun invoke(partialCountry: String) {
        receiver.addressLine = partialCountry
        // This runs only when the text differs from the field value. Example: with Germany and
        // Georgia, "ge" suggests both, while "Germany" suggests neither, since exact matches are
        // dropped.
        if (partialCountry != receiver.countryFieldState.value?.value) {
            receiver.countryName = receiver.addressLine
            receiver.countryFieldState.apply {
                value = value!!.copy(
                    value = partialCountry,
                    suggestions = receiver.countries
                        .map { it.displayCountry }
                        .filter { it != partialCountry }
                        .filter { it.startsWith(partialCountry, ignoreCase = true) }
                )
            }
        }
    }
}
