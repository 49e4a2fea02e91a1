/*
 * Asks the step source for the next onboarding step and branches on the result. StepResult.Success
 * sends the user to the launcher; any other result opens the onboarding activity by its class name
 * through the flow navigator.
 */
package app.presentation.onboarding

import app.context.ContextProvider
import app.di.presentation.NavigateToLauncherUseCase
import app.navigation.FlowNavigator
import app.onboarding.OnboardingStepSource
import app.steps.StepResult

class OnboardingFlowImpl(
    private val contextProvider: ContextProvider,
    private val getNextOnboardingStepUseCase: OnboardingStepSource,
    private val activityNavigator: FlowNavigator,
    private val navigateToLauncherUseCase: NavigateToLauncherUseCase
) : OnboardingFlow {

    override suspend fun start() {
        when (getNextOnboardingStepUseCase.getStep()) {
            // Success is treated as nothing left to do, so onboarding is skipped entirely.
            StepResult.Success -> navigateToLauncherUseCase()
            // The onboarding activity itself asks for the step to show.
            else -> activityNavigator.navigate(ONBOARDING_ACTIVITY)
        }
    }

    private companion object {
        const val ONBOARDING_ACTIVITY =
            "com.belronex.passengerapp.presentation.onboarding.presentation.OnboardingActivity"
    }
}
