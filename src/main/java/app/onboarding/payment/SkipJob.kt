/*
 * Completes the onboarding step without choosing a payment method.
 */
package app.onboarding.payment

internal class SkipJob(
    private val viewModel: OnboardingPaymentMethodViewModel
) {

    suspend fun execute() {
        viewModel.handleStepComplete()
    }

}
