package paymentmethods

import app.result.Result
import payment.SavedPaymentMethod
import result.ActionResult

/**
 * The user's payment methods and which one rides are paid with.
 */
interface PaymentMethodUseCase {

    /** The saved payment methods; a card becomes the current one first when none is chosen yet. */
    suspend fun getPaymentMethods(): Result<List<SavedPaymentMethod>>

    /** The payment method rides are paid with now; a failure when none is chosen or it is gone. */
    suspend fun getCurrentPaymentMethod(): Result<SavedPaymentMethod>

    suspend fun setCurrentPaymentMethod(id: String): ActionResult
}
