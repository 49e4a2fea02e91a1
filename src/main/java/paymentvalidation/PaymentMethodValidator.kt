package paymentvalidation

/**
 * Checks the user's payment setup.
 */
interface PaymentMethodValidator {

    /**
     * True when the user still has to set up a payment method before the payment step counts as
     * done.
     */
    suspend fun isIncomplete(): Boolean
}
