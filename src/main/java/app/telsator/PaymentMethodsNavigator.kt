package app.telsator

import app.core.BaseCoordinator as EventHandler

/**
 * Navigation entry points for the manage-payment-methods flow, also usable as an event handler.
 */
internal interface PaymentMethodsNavigator : EventHandler {
    fun openPaymentMethods()
    fun refreshScreen()
    fun finish()
}
