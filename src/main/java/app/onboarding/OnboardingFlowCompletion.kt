package app.onboarding

/**
 * Tells how far the user got through onboarding: [getStep] is the first step still to do, or
 * StepResult.Success when onboarding is complete.
 */
interface OnboardingFlowCompletion : OnboardingStepSource
