package velnenex

import app.payment.methods.usecase.FetchPaymentMethodsUseCase
import app.payment4.PaymentMethodSource
import app.preferences.PreferencesUseCase
import flags.FlagSource
import landevo.SeenStatusHandlerImpl
import paymentvalidation.PaymentMethodValidator
import registration.RegistrationChecker

/**
 * The payment method onboarding step as the app runs it: users on a business account (the company
 * pays) never need it; for the others the cards are the ones saved for the account, and the step stays
 * incomplete until the user has added a payment method or chosen to skip it.
 */
class PaymentMethodVelneNexUseCaseImpl(
    businessAccountUseCase: RegistrationChecker,
    paymentMethodSeenHandler: SeenStatusHandlerImpl,
    fetchPaymentMethodsUseCase: FetchPaymentMethodsUseCase,
    userPreferencesUseCase: PreferencesUseCase,
    methodSource: PaymentMethodSource,
    paymentFlag: FlagSource<Boolean>,
) : PaymentMethodVelneNexUseCase(
    businessAccountUseCase,
    paymentMethodSeenHandler,
    fetchPaymentMethodsUseCase,
    methodSource,
    SkippedInPreferences(userPreferencesUseCase),
    paymentFlag,
) {

    /** Incomplete until the user skipped the step (the preference is set then). */
    private class SkippedInPreferences(private val preferences: PreferencesUseCase) : PaymentMethodValidator {
        override suspend fun isIncomplete(): Boolean = !preferences.isSet(KEY_PAYMENT_METHOD_SKIPPED)
    }

    companion object {
        const val KEY_PAYMENT_METHOD_SKIPPED = "HAS_SKIPPED_PAYMENT_METHOD_ONBOARDING"
    }
}
