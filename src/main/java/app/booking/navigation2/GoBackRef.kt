/*
 * Zero-argument callback that casts its receiver to OnboardingFlowCoordinator and calls goBack.
 */
package app.booking.navigation2

internal class GoBackRef(private val receiver: Any?) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        (receiver as navigation.onboarding.OnboardingFlowCoordinator).goBack()
    }
}
