/*
 * Bound reference to the suspend OnboardingFlowCoordinator.onStepCompleted, exposed as a Function1
 * whose only argument is the continuation.
 */
package app.booking.navigation2

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class OnStepCompletedRef(receiver: Any?) : kotlin.jvm.internal.FunctionReferenceImpl(1, receiver, navigation.onboarding.OnboardingFlowCoordinator::class.java, "onStepCompleted", "onStepCompleted(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<in kotlin.Unit>, Any?> {
    override fun invoke(p0: kotlin.coroutines.Continuation<in kotlin.Unit>): Any? {
        // Starts the bound suspend reference directly on p0; the result is its value, or
        // COROUTINE_SUSPENDED if it suspends.
        return (receiver as navigation.onboarding.OnboardingFlowCoordinator)::onStepCompleted.startCoroutineUninterceptedOrReturn(p0)
    }
}
