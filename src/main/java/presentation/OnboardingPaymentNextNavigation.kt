package presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import navigation.onboarding.OnboardingFlowCoordinator

/**
 * A payment method was chosen: shows the next onboarding step still to do. The payment method
 * step calls it on the main thread, so the next step is looked up in a coroutine of its own.
 */
class OnboardingPaymentNextNavigation(private val coordinator: OnboardingFlowCoordinator) : () -> Unit {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun invoke() {
        scope.launch { coordinator.onStepCompleted() }
    }
}
