package presentation

import paymentcoordinator.PaymentMethodsCoordinator

/**
 * The add-card screen of the payment methods flow is left without saving.
 */
class AddPaymentCardBackNavigation(private val coordinator: PaymentMethodsCoordinator) : () -> Unit {
    override fun invoke() {
        coordinator.onAddPaymentMethodDismiss()
    }
}
