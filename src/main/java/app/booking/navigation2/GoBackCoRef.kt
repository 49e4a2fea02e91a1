/*
 * No-argument callback calling goBack on its receiver after casting it to
 * OnboardingFlowCoordinator; another type throws.
 */
package app.booking.navigation2

import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.onboarding.OnboardingFlowCoordinator

internal class GoBackCoRef(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (this.receiver as OnboardingFlowCoordinator).goBack()
    }
}
