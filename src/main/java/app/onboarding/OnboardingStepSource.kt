package app.onboarding

import app.steps.StepResult

/**
 * Gives the first onboarding step that is not complete yet.
 */
interface OnboardingStepSource {
    suspend fun getStep(): StepResult
}
