package app.booking.navigation2

import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.onboarding.OnboardingFlowCoordinator

/**
 * Third goBack ref on OnboardingFlowCoordinator; not suspend-shaped, no continuation.
 */
internal class GoBackCoCRef(f: Any?) : FunctionReferenceImpl(0, f, OnboardingFlowCoordinator::class.java, "goBack", "goBack()V", 0), () -> Unit {
    override fun invoke() {
        (this.receiver as OnboardingFlowCoordinator).goBack()
    }
}
