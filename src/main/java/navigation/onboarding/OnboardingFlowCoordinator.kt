package navigation.onboarding

import app.core.BaseCoordinator as FlowStarter

/**
 * Starts onboarding, ends it, or jumps to the after-onboarding destination.
 */
interface OnboardingFlowCoordinator : FlowStarter {
    suspend fun start()
    fun finishOnboarding()
    fun navigateToDestination()
}
