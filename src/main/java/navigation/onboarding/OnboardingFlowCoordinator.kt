package navigation.onboarding

import app.core.BaseCoordinator as FlowStarter

/**
 * Starts onboarding, ends it, or jumps to the after-onboarding destination.
 */
interface OnboardingFlowCoordinator : FlowStarter {
    suspend fun start()
    fun finishOnboarding()
    fun navigateToDestination()

    /** The current step is done: shows the next step still to do, or ends onboarding. */
    suspend fun onStepCompleted()

    /** Leaves the current step: back to the previous one, or out of onboarding from the first. */
    fun goBack()

    /** Opens the add-card screen from the payment method step. */
    fun goToAddCreditCard()
}
