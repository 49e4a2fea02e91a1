package app.booking.navigation2

import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.onboarding.OnboardingFlowCoordinator

/**
 * Onboarding route to goToAddCreditCard, separate from
 * PaymentMethodsNavigator.goToAddPaymentMethod.
 */
internal class GoToAddCreditCardRef(f: Any?) : FunctionReferenceImpl(0, f, OnboardingFlowCoordinator::class.java, "goToAddCreditCard", "goToAddCreditCard()V", 0), () -> Unit {
    override fun invoke() {
        (this.receiver as OnboardingFlowCoordinator).goToAddCreditCard()
    }
}
