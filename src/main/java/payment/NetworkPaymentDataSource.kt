/*
 * Reads and changes the user's saved payment methods over two separately optional HTTP clients:
 * the PaymentApi client serves the listing by provider, deleting, confirming and setup intents,
 * while the PaymentQueryApi client serves the provider-free listing and single lookups that yield
 * SavedPaymentMethod. Each call turns a missing client, a non-2xx response, an empty body or a
 * thrown exception into a Failure with a message, and rethrows coroutine cancellation. Delete and
 * confirm share the action helper, which only looks at the status code.
 */
package payment

import app.data.payment.PaymentApi
import app.network.NetworkClient
import app.result.Result
import com.belronex.core.data.model.payment.CreditCard
import com.belronex.core.data.model.payment.CreditCardExpiration
import com.belronex.core.data.model.payment.PaymentMethod
import com.belronex.core.data.model.payment.PaymentMethodRequestBody
import com.belronex.core.data.model.payment.PaymentMethodSetupResponse
import errors.ErrorInfo
import kotlin.coroutines.cancellation.CancellationException
import result.ActionResult
import retrofit2.Response

/**
 * The user's saved payment methods from the server. The payment Api (setup intents, saving and
 * deleting cards) is used by the payment repository itself; this source reads through the query Api.
 */
class NetworkPaymentDataSource(
    private val paymentApi: NetworkClient<PaymentApi>?,
    private val paymentQueryApi: NetworkClient<PaymentQueryApi>?,
) : app.payments.PaymentApi {

    /** The cards saved with [providerName]; each server entry becomes a CreditCard. */
    override suspend fun getPaymentMethods(providerName: String): Result<List<PaymentMethod>> {
        // With no payment client the call fails at once, without a request.
        val client = paymentApi ?: return Result.Failure(ErrorInfo("Payment service unavailable"))
        return try {
            val response = client.api.getPaymentMethods(providerName)
            val body = response.body()
            // A 2xx response with a null body fails too, as does any other code; the code goes
            // into the message, so a 404 gives "Unable to fetch payment methods (404)".
            if (response.isSuccessful && body != null) Result.Success(body.map {
                // The server's last4 becomes the card's number field; expiry month and year pass
                // through unchanged, nulls included.
                CreditCard(id = it.id, brand = it.type, number = it.last4, expiration = CreditCardExpiration(it.expiryMonth, it.expiryYear))
            })
            else Result.Failure(ErrorInfo("Unable to fetch payment methods (${response.code()})"))
        } catch (exception: CancellationException) {
            // Cancellation is rethrown before the general catch so a cancelled coroutine stops
            // instead of returning a Failure.
            throw exception
        } catch (exception: Exception) {
            // Any other exception, such as a network or parsing error, becomes a Failure with its
            // message; a null message reads "null" in the text.
            Result.Failure(ErrorInfo("Unable to fetch payment methods: ${exception.message}"))
        }
    }

    /**
     * Inside the lambda the receiver is PaymentApi, so this deletePaymentMethod is the Api's
     * method, not this one; the id goes into the failure message.
     */
    override suspend fun deletePaymentMethod(paymentMethodId: String, requestBody: PaymentMethodRequestBody): ActionResult =
        action("delete payment method $paymentMethodId") { deletePaymentMethod(paymentMethodId, requestBody) }

    override suspend fun confirmPaymentMethod(paymentMethodId: String, requestBody: PaymentMethodRequestBody): ActionResult =
        action("confirm payment method $paymentMethodId") { confirmPaymentMethod(paymentMethodId, requestBody) }

    /**
     * Same checks as the provider listing, but the response body is returned as it is.
     */
    override suspend fun createSetupIntent(requestBody: PaymentMethodRequestBody): Result<PaymentMethodSetupResponse> {
        val client = paymentApi ?: return Result.Failure(ErrorInfo("Payment service unavailable"))
        return try {
            val response = client.api.createSetupIntent(requestBody)
            val body = response.body()
            if (response.isSuccessful && body != null) Result.Success(body)
            else Result.Failure(ErrorInfo("Unable to create setup intent (${response.code()})"))
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Result.Failure(ErrorInfo("Unable to create setup intent: ${exception.message}"))
        }
    }

    /**
     * Runs call with the PaymentApi as receiver and maps only the HTTP status, ignoring the Unit
     * body; what fills the message, so code 500 on delete of id 42 gives "Unable to delete payment
     * method 42 (500)".
     */
    private suspend fun action(what: String, call: suspend PaymentApi.() -> Response<Unit>): ActionResult {
        val client = paymentApi ?: return ActionResult.Failure(ErrorInfo("Payment service unavailable"))
        return try {
            val response = client.api.call()
            if (response.isSuccessful) ActionResult.Success
            else ActionResult.Failure(ErrorInfo("Unable to $what (${response.code()})"))
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            ActionResult.Failure(ErrorInfo("Unable to $what: ${exception.message}"))
        }
    }

    /**
     * Uses the query client, not the payment client, so either listing can fail while the other
     * works; each entry is mapped by SavedPaymentMethod.from.
     */
    suspend fun getPaymentMethods(): Result<List<SavedPaymentMethod>> {
        val client = paymentQueryApi ?: return Result.Failure(ErrorInfo("Payment service unavailable"))
        return try {
            val response = client.api.getPaymentMethods()
            val body = response.body()
            if (response.isSuccessful && body != null) Result.Success(body.map { SavedPaymentMethod.from(it) })
            else Result.Failure(ErrorInfo("Unable to fetch payment methods (${response.code()})"))
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Result.Failure(ErrorInfo("Unable to fetch payment methods: ${exception.message}"))
        }
    }

    /**
     * Fetches one method by id from the query client; the id is put into every failure message.
     */
    suspend fun getPaymentMethod(id: String): Result<SavedPaymentMethod> {
        val client = paymentQueryApi ?: return Result.Failure(ErrorInfo("Payment service unavailable"))
        return try {
            val response = client.api.getPaymentMethod(id)
            val body = response.body()
            if (response.isSuccessful && body != null) Result.Success(SavedPaymentMethod.from(body))
            else Result.Failure(ErrorInfo("Unable to fetch payment method $id (${response.code()})"))
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Result.Failure(ErrorInfo("Unable to fetch payment method $id: ${exception.message}"))
        }
    }
}
