package addcard

import android.app.Application
import app.core.validation.CardValidator
import cardbrand.CreditCardBrandUseCase
import dispatch.DispatcherRunner
import locale.LocaleSource
import payments.PaymentRepository
import postalcode.GetLocalePostalCodeDescriptorUseCase
import savecard.ConfirmStripePaymentMethodUseCase
import savecard.SaveCreditCardUseCase

/**
 * The add-card form inside the manage-payment-methods flow: the same form as [AddCardViewModel];
 * done and back return to the payment method list.
 */
class AddPaymentCardViewModel(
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
) : AddCardViewModel(
    application, paymentRepository, saveCreditCardUseCase, confirmStripePaymentMethodUseCase, creditCardBrandUseCase,
    localeSource, cardValidator, postalCodeDescriptorUseCase, analytics, onDone, onBack
)
