package form

/**
 * What the billing address of a card must hold for the selected country: whether a postal code is
 * required and the shape a valid one has. The default asks for nothing.
 */
data class ValidationFormState(
    val countryCode: String? = null,
    val isPostalCodeRequired: Boolean = false,
    val postalCodePattern: Regex? = null,
)
