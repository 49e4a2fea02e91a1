package app.core.validators

import app.core.validation.CardValidator
import cardbrand.CreditCardBrandUseCase
import locale.LocaleSource

/** [CardValidator] that knows the card brands and the device's locales (for the postal code). */
class DefaultCardValidator(
    private val getCreditCardBrandUseCase: CreditCardBrandUseCase,
    private val getLocaleListUseCase: LocaleSource
) : CardValidator
