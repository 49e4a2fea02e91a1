/*
 * Adapts the view model's dismiss callback to a plain function.
 */
package app.onboarding.payment

internal class RequestDismissReference(
    private val receiver: OnboardingPaymentMethodViewModel
) : () -> Unit {

    override fun invoke() = receiver.requestDismissCallback()
}
