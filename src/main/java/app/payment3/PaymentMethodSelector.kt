package app.payment3

import result.ActionResult

/**
 * Allows changing of payment method
 */
interface PaymentMethodSelector {

    /**
     * Changes current payment method
     *
     * @param id Payment method ID to set
     * @return [ActionResult]
     */
    suspend fun select(id: String): ActionResult
}
