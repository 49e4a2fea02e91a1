/*
 * Reads the current onboarding step and reports success only when that read returns
 * StepResult.Success. Any other outcome becomes a failure carrying a fixed message.
 */
package app.onboarding2

import errors.ErrorInfo
import app.onboarding.OnboardingStepSource
import result.ActionResult
import app.steps.StepResult

class OnboardingCheckerImpl(
    private val steps: OnboardingStepSource
) : OnboardingChecker {
    override suspend fun isOnboardingComplete(): ActionResult {
        return if (steps.getStep() is StepResult.Success) {
            ActionResult.Success
        } else {
            ActionResult.Failure(ErrorInfo("Missing required onboarding step."))
        }
    }
}
