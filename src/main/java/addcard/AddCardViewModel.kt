package addcard

import android.app.Application
import app.core.validation.CardValidator
import app.payments.addpaymentmethod.AddPaymentMethodViewModel
import app.result.Result
import cardbrand.CreditCardBrandUseCase
import cardformat.CardInfoFormatter
import country.PostalCodeCountryDetailsProvider
import dispatch.DispatcherRunner
import locale.LocaleSource
import payment.CancellationReasonDto
import payments.PaymentRepository
import postalcode.GetLocalePostalCodeDescriptorUseCase
import savecard.ConfirmStripePaymentMethodUseCase
import savecard.SaveCreditCardUseCase
import validation.Validator

/**
 * The add-card form (card holder, number, expiry, CVC, billing country and postal code) of the add
 * payment method flow. Saving creates the card's payment method at Stripe and confirms it against
 * the account's setup intent ([confirmStripePaymentMethodUseCase]); Stripe's result then comes back
 * to the activity, is confirmed at the server ([paymentRepository]) and [onDone] runs. [onBack]
 * leaves the form without saving.
 */
open class AddCardViewModel(
    application: Application,
    paymentRepository: PaymentRepository,
    saveCreditCardUseCase: SaveCreditCardUseCase,
    confirmStripePaymentMethodUseCase: ConfirmStripePaymentMethodUseCase,
    creditCardBrandUseCase: CreditCardBrandUseCase,
    localeSource: LocaleSource,
    cardValidator: CardValidator,
    postalCodeDescriptorUseCase: GetLocalePostalCodeDescriptorUseCase,
    analytics: DispatcherRunner,
    onDone: () -> Unit,
    onBack: () -> Unit
) : AddPaymentMethodViewModel(
    application,
    paymentRepository,
    StripeCardSaver(confirmStripePaymentMethodUseCase),
    paymentRepository,
    creditCardBrandUseCase,
    localeSource,
    cardValidator as? Validator ?: CardFormValidator(creditCardBrandUseCase),
    PostalCodeCountryDetailsProvider(postalCodeDescriptorUseCase),
    analytics,
    onDone,
    onBack,
) {

    override fun requestDismiss() = onDismiss()

    /** Adds the card through Stripe (payment method and setup intent). */
    private class StripeCardSaver(
        private val confirmStripePaymentMethodUseCase: ConfirmStripePaymentMethodUseCase,
    ) : CardInfoFormatter {
        override suspend fun addPaymentMethod(card: CancellationReasonDto): Result<CancellationReasonDto> =
            confirmStripePaymentMethodUseCase.confirm(card)
    }
}
