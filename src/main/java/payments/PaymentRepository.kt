package payments

import address.AddressRepository
import android.content.Intent
import app.result.Result
import cardformat.CardInfoFormatter
import com.belronex.core.data.model.payment.DomainPaymentMethod
import payment.CancellationReasonDto
import payment.SavedPaymentMethod
import result.ActionResult

/**
 * The payment methods saved on the user's account, and the card and payment flows over them
 * (Stripe setup and payment intents).
 */
interface PaymentRepository : AddressRepository, CardInfoFormatter {

    /** Creates the card at Stripe and starts confirming its setup intent. */
    suspend fun saveCreditCard(card: CancellationReasonDto): Result<CancellationReasonDto>

    suspend fun deleteCreditCard(card: CancellationReasonDto): ActionResult

    /** Starts the next action (3-D Secure) of the payment intent from the current activity. */
    suspend fun confirmPayment(paymentIntentId: String, clientSecret: String): ActionResult

    /** The cards, then the phone's own payment method when it is available. */
    suspend fun getPaymentMethods(): Result<List<DomainPaymentMethod>>

    suspend fun getPaymentProviderName(method: DomainPaymentMethod): Result<String>

    /** Reads Stripe's payment result delivered to the activity. */
    suspend fun onConfirmPaymentResult(requestCode: Int, data: Intent?): ActionResult

    suspend fun getCreditCards(): Result<List<CancellationReasonDto>>

    /** Reads Stripe's setup result delivered to the activity, then confirms the method at the server. */
    suspend fun onConfirmSetupResult(paymentMethodId: String?, requestCode: Int, data: Intent?): ActionResult

    suspend fun confirmPaymentResult(requestCode: Int, data: Intent?): ActionResult =
        onConfirmPaymentResult(requestCode, data)

    suspend fun checkPaymentStatus(paymentId: String, clientSecret: String): ActionResult =
        confirmPayment(paymentId, clientSecret)

    /** The saved payment methods as the payment screens list them. */
    suspend fun fetchPaymentMethods(): Result<List<SavedPaymentMethod>> =
        when (val methods = getPaymentMethods()) {
            is Result.Success -> Result.Success(methods.value.map { method ->
                val card = method as? CancellationReasonDto
                SavedPaymentMethod(
                    id = method.id,
                    paymentMethodType = method.paymentMethodType,
                    last4 = card?.lastDigits,
                    expiryMonth = card?.expiryMonth,
                    expiryYear = card?.expiryYear,
                    isDefault = false,
                )
            })
            is Result.Failure -> methods
        }

    override suspend fun handleResult(paymentMethodId: String?, requestCode: Int, data: Intent?): ActionResult =
        onConfirmSetupResult(paymentMethodId, requestCode, data)

    override suspend fun addPaymentMethod(card: CancellationReasonDto): Result<CancellationReasonDto> =
        saveCreditCard(card)
}
