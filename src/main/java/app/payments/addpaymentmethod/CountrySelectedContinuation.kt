/*
 * Fetches details for the selected locale and updates the postcode field to match, returning early
 * when no locale is selected.
 */
package app.payments.addpaymentmethod

internal class CountrySelectedContinuation(private val viewModel: AddPaymentMethodViewModel) {
    suspend fun run() {
        (viewModel.findSelectedLocale() ?: return).also { locale ->
            viewModel.countryDetailsProvider.fetchDetails(locale).also { details ->
                viewModel.postCodeFieldState.apply {
                    // Valid details set both the title and the hint to the postal code label.
                    // Otherwise the entered postcode is cleared to null.
                    if (details.valid) {
                        value = value!!.copy(title = viewModel.getPostalCodeLabel(), hint = viewModel.getPostalCodeLabel())
                    } else {
                        value = value!!.copy(value = null)
                    }
                }
            }
        }
    }
}
