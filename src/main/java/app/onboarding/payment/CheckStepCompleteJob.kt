/*
 * Checks the verification result and completes the onboarding step only on success. A failure
 * leaves the step open, with nothing reported.
 */
package app.onboarding.payment

import result.ActionResult

internal class CheckStepCompleteJob(
    private val viewModel: OnboardingPaymentMethodViewModel
) {

    suspend fun execute() {
        val result = viewModel.velneNexCheck.getVelneNexResult()
        when (result) {
            is ActionResult.Success -> viewModel.handleStepComplete()
            is ActionResult.Failure -> Unit
        }
    }
}
