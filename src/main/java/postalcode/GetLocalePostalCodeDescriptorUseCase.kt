package postalcode

import java.util.Locale

/**
 * Describes the postal code of a card's billing country: which kind it is (the form field's label),
 * whether Stripe needs it, and the shape a valid one has.
 */
class GetLocalePostalCodeDescriptorUseCase {

    fun execute(country: Locale): PostalCodeDescriptor = when (country.country) {
        Locale.US.country -> PostalCodeDescriptor(PostalCodeType.ZIP, true, Regex("^\\d{5}(-?\\d{4})?$"))
        Locale.UK.country -> PostalCodeDescriptor(
            PostalCodeType.POSTCODE, true, Regex("^[A-Za-z]{1,2}\\d[A-Za-z\\d]? ?\\d[A-Za-z]{2}$")
        )
        Locale.CANADA.country -> PostalCodeDescriptor(
            PostalCodeType.POSTAL_CODE, true, Regex("^[A-Za-z]\\d[A-Za-z] ?\\d[A-Za-z]\\d$")
        )
        else -> PostalCodeDescriptor(PostalCodeType.POSTAL_CODE, false, Regex("^[A-Za-z\\d -]{2,10}$"))
    }
}

enum class PostalCodeType { ZIP, POSTCODE, POSTAL_CODE }

/** A postal code kind; an optional code is only checked against [pattern] when one is entered. */
data class PostalCodeDescriptor(
    val type: PostalCodeType,
    val isRequired: Boolean,
    val pattern: Regex
) {
    fun isValid(code: String): Boolean =
        if (code.isBlank()) !isRequired else pattern.matches(code.trim())
}
