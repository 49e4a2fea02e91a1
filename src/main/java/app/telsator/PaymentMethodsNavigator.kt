package app.telsator

import app.core.BaseCoordinator as EventHandler

/**
 * Navigation entry points for the manage-payment-methods flow, also usable as an event handler.
 */
internal interface PaymentMethodsNavigator : EventHandler {
    fun openPaymentMethods()
    fun refreshScreen()
    fun finish()

    /** Shows the add payment method form over the list. */
    fun goToAddPaymentMethod()

    /** The form was left without adding a card: back to the list. */
    fun onAddPaymentMethodDismiss()

    /** The list was left: the flow closes. */
    fun onPaymentMethodsDismiss()
}
