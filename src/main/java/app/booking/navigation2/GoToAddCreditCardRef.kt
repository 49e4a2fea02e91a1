/*
 * Turns a receiver into a no-argument callback that casts it to OnboardingFlowCoordinator and
 * calls goToAddCreditCard.
 */
package app.booking.navigation2

import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.onboarding.OnboardingFlowCoordinator

internal class GoToAddCreditCardRef(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (this.receiver as OnboardingFlowCoordinator).goToAddCreditCard()
    }
}
