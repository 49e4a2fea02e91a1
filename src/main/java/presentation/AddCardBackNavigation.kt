package presentation

import paymentcoordinator.AddCardCoordinator

/**
 * The add-card screen is left without saving.
 */
class AddCardBackNavigation(private val coordinator: AddCardCoordinator) : () -> Unit {
    override fun invoke() {
        coordinator.onAddPaymentMethodDismiss()
    }
}
