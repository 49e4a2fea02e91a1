package app.telsator

import app.core.BaseCoordinator as EventHandler

/**
 * An event handler that can also close the current activity directly.
 */
internal interface ActivityFinisher : EventHandler {
    fun finish()

    /** The add payment method form was left without adding a card: its activity closes. */
    fun onAddPaymentMethodDismiss()
}
