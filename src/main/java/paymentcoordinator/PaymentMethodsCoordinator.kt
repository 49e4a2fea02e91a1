package paymentcoordinator

/**
 * Navigation of the manage-payment-methods flow: the payment method list and the add-card screen
 * opened from it.
 */
interface PaymentMethodsCoordinator {
    fun goToAddPaymentMethod()

    /** A card was added: back to the list, which shows it. */
    fun onPaymentMethodAdded()

    /** The add-card screen was left without adding a card. */
    fun onAddPaymentMethodDismiss()

    fun onPaymentMethodsDismiss()
}
