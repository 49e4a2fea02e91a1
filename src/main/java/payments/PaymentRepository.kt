package payments

import app.result.Result
import payment.SavedPaymentMethod

/**
 * The payment methods saved on the user's account.
 */
interface PaymentRepository {
    suspend fun fetchPaymentMethods(): Result<List<SavedPaymentMethod>>
}
