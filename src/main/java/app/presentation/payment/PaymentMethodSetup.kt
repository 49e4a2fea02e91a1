package app.presentation.payment

import result.ActionResult

/**
 * Makes a saved payment method the one used for the next bookings.
 */
interface PaymentMethodSetup {
    suspend fun useAsCurrent(paymentMethodId: String): ActionResult
}
