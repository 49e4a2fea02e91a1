package country

import form.ValidationFormState
import postalcode.GetLocalePostalCodeDescriptorUseCase
import java.util.Locale

/** The billing-address rules of a card's country (postal code requirements). */
interface CountryDetailsProvider {
    fun resolveFormState(locale: Locale): ValidationFormState
}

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
