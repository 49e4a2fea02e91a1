/*
 * Wraps a receiver as a no-argument callback that casts it to OnboardingFlowCoordinator and calls
 * goBack.
 */
package app.booking.navigation2

import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.onboarding.OnboardingFlowCoordinator

internal class GoBackCoBRef(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (this.receiver as OnboardingFlowCoordinator).goBack()
    }
}
