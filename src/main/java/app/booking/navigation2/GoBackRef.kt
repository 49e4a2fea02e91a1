package app.booking.navigation2

/**
 * Arity 0: no arguments. The receiver is bound once, at construction.
 */
internal class GoBackRef(receiver: Any?) : kotlin.jvm.internal.FunctionReferenceImpl(0, receiver, navigation.onboarding.OnboardingFlowCoordinator::class.java, "goBack", "goBack()V", 0), kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        (receiver as navigation.onboarding.OnboardingFlowCoordinator).goBack()
    }
}
