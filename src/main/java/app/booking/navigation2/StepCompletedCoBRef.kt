/*
 * Exposes OnboardingFlowCoordinator.onStepCompleted, a suspend function per its descriptor, as a
 * function of a continuation, by starting the bound member reference without interception.
 */
package app.booking.navigation2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.onboarding.OnboardingFlowCoordinator

internal class StepCompletedCoBRef(f: Any?) : FunctionReferenceImpl(1, f, OnboardingFlowCoordinator::class.java, "onStepCompleted", "onStepCompleted(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), Function1<Continuation<*>, Any?> {
    override fun invoke(f: Continuation<*>): Any? {
        // Returns either the step's result or COROUTINE_SUSPENDED; in the latter case completion
        // is later delivered to the given continuation.
        return (this.receiver as OnboardingFlowCoordinator)::onStepCompleted.startCoroutineUninterceptedOrReturn(f as Continuation<Unit>)
    }
}
