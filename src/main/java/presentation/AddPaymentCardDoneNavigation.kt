package presentation

import paymentcoordinator.PaymentMethodsCoordinator

/**
 * The card was saved: back to the payment method list, which reloads.
 */
class AddPaymentCardDoneNavigation(private val coordinator: PaymentMethodsCoordinator) : () -> Unit {
    override fun invoke() {
        coordinator.onPaymentMethodAdded()
    }
}
