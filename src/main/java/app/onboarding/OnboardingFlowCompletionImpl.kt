package app.onboarding

import app.steps.StepResult
import result.ActionResult
import velnenex.VelneNexCheck

/**
 * Runs the four step checks in onboarding order (names, email, payment method, terms) and
 * reports the first that fails. Later checks are not run once one fails.
 */
class OnboardingFlowCompletionImpl(
    private val namesCheck: VelneNexCheck,
    private val emailCheck: VelneNexCheck,
    private val paymentMethodCheck: VelneNexCheck,
    private val statusCheck: VelneNexCheck,
) : OnboardingFlowCompletion {

    override suspend fun getStep(): StepResult = when {
        namesCheck.isIncomplete() -> StepResult.Names
        emailCheck.isIncomplete() -> StepResult.Email
        paymentMethodCheck.isIncomplete() -> StepResult.PaymentMethod
        statusCheck.isIncomplete() -> StepResult.TermsAndConditions
        else -> StepResult.Success
    }

    private suspend fun VelneNexCheck.isIncomplete(): Boolean =
        getVelneNexResult() is ActionResult.Failure
}
