package app.onboarding2

import app.result.ActionResult

interface OnboardingChecker {
    /**
     * Reports onboarding completion as an ActionResult: success, or failure with error details.
     */
    suspend fun isOnboardingComplete(): ActionResult
}
