package app.steps

/**
 * The onboarding step the user still has to complete, or [Success] when none is left.
 */
sealed class StepResult {
    object Success : StepResult()
    object Names : StepResult()
    object Email : StepResult()
    object PaymentMethod : StepResult()
    object TermsAndConditions : StepResult()
}
