package navigation.onboarding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/*
 * Function values that the onboarding step view models are built with, each forwarding to the
 * onboarding coordinator.
 */

/** "Continue" of a step (names, e-mail, terms): shows the next step still to do. */
class OnboardingNextNavigation(private val coordinator: OnboardingFlowCoordinator) : suspend () -> Unit {
    override suspend fun invoke() = coordinator.onStepCompleted()
}

/**
 * "Continue" for callers that cannot suspend (the payment method step calls it on the main
 * thread): the next step is looked up in a coroutine of its own, off the main thread.
 */
class OnboardingNextLauncher(private val coordinator: OnboardingFlowCoordinator) : () -> Unit {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun invoke() {
        scope.launch { coordinator.onStepCompleted() }
    }
}

/** Back arrow of a step. */
class OnboardingBackNavigation(private val coordinator: OnboardingFlowCoordinator) : () -> Unit {
    override fun invoke() = coordinator.goBack()
}

/** "Card" of the payment method step. */
class OnboardingAddCardNavigation(private val coordinator: OnboardingFlowCoordinator) : () -> Unit {
    override fun invoke() = coordinator.goToAddCreditCard()
}
