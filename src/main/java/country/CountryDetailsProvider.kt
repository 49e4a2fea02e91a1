package country

import form.ValidationFormState
import postalcode.GetLocalePostalCodeDescriptorUseCase
import java.util.Locale

/** The billing-address rules of a card's country (postal code requirements). */
interface CountryDetailsProvider {
    fun resolveFormState(locale: Locale): ValidationFormState

    /** Whether cards can have their billing address in the country of [locale]. */
    suspend fun fetchDetails(locale: Locale): CountryDetails =
        CountryDetails(valid = locale.country.length == 2 && locale.country in Locale.getISOCountries())
}

/** A billing country: [valid] when it is a known (ISO 3166) country. */
data class CountryDetails(val valid: Boolean)

/** Rules from the country's postal code descriptor. */
class PostalCodeCountryDetailsProvider(
    private val postalCodeDescriptorUseCase: GetLocalePostalCodeDescriptorUseCase,
) : CountryDetailsProvider {
    override fun resolveFormState(locale: Locale): ValidationFormState {
        val descriptor = postalCodeDescriptorUseCase.execute(locale)
        return ValidationFormState(
            countryCode = locale.country,
            isPostalCodeRequired = descriptor.isRequired,
            postalCodePattern = descriptor.pattern,
        )
    }
}
