/*
 * Records a payment method through the selector and then completes the step. The selection
 * finishes first.
 */
package app.onboarding.payment

import app.payment.DomainPaypalPaymentMethod

internal class GooglePaySelectedJob(
    private val viewModel: OnboardingPaymentMethodViewModel
) {

    suspend fun execute() {
        viewModel.paymentMethodSelector.select(
            selectablePaymentMethod = DomainPaypalPaymentMethod()
        )
        viewModel.handleStepComplete()
    }

}
