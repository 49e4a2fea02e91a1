package app.presentation.onboarding

/**
 * Sends the user through the onboarding steps still to do, then on to the app's start screen.
 */
interface OnboardingFlow {

    /** Opens the first onboarding step still to do, or the start screen when all are done. */
    suspend fun start()
}
