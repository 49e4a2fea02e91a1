/*
 * Same target as GoBackCoRef and GoBackCoBRef: invoking casts the receiver to
 * OnboardingFlowCoordinator and calls goBack.
 */
package app.booking.navigation2

import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.onboarding.OnboardingFlowCoordinator

internal class GoBackCoCRef(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (this.receiver as OnboardingFlowCoordinator).goBack()
    }
}
