package app.di.modules

import android.content.ContextWrapper
import cardbrand.CreditCardBrandUseCase
import cardbrand.CreditCardBrandUseCaseImpl
import locale.LocaleListProvider
import locale.LocaleSource

/**
 * Card entry bindings: brand lookup from the typed number and the country list of the card form.
 */
class CardModule {

    /**
     * The module has no fragment to wrap: null leaves the add-payment-method fragments with the
     * context wrapper their base created on attach.
     */
    fun provideContextWrapper(): ContextWrapper? = null

    fun provideCreditCardBrand(): CreditCardBrandUseCase = CreditCardBrandUseCaseImpl()

    fun provideLocaleListUseCase(): LocaleSource = LocaleListProvider()
}
