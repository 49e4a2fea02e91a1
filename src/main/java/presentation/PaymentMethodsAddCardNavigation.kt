package presentation

import paymentcoordinator.PaymentMethodsCoordinator

/**
 * From the payment method list to the add-card screen.
 */
class PaymentMethodsAddCardNavigation(private val coordinator: PaymentMethodsCoordinator) : () -> Unit {
    override fun invoke() {
        coordinator.goToAddPaymentMethod()
    }
}
