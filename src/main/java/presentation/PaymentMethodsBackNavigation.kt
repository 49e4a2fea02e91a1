package presentation

import paymentcoordinator.PaymentMethodsCoordinator

/**
 * The payment method list is closed.
 */
class PaymentMethodsBackNavigation(private val coordinator: PaymentMethodsCoordinator) : () -> Unit {
    override fun invoke() {
        coordinator.onPaymentMethodsDismiss()
    }
}
