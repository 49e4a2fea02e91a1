/*
 * Reports whether onboarding is complete as a success or failure result.
 */
package app.onboarding2

import result.ActionResult

interface OnboardingChecker {
    suspend fun isOnboardingComplete(): ActionResult
}
