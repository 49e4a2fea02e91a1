/*
 * Exposes the view model's onDismiss as a no-argument callback for dismiss requests.
 */
package app.payments.addpaymentmethod

internal class RequestDismissReference(
    private val receiver: AddPaymentMethodViewModel
) : () -> Unit {
    override fun invoke() = receiver.onDismiss()
}
