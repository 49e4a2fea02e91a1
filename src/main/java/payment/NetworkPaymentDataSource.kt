package payment

import app.data.payment.PaymentApi
import app.network.NetworkClient
import app.result.Result
import errors.ErrorInfo

/**
 * The user's saved payment methods from the server. The payment Api (setup intents, saving and
 * deleting cards) is used by the payment repository itself; this source reads through the query Api.
 */
class NetworkPaymentDataSource(
    private val paymentApi: NetworkClient<PaymentApi>?,
    private val paymentQueryApi: NetworkClient<PaymentQueryApi>?,
) {

    suspend fun getPaymentMethods(): Result<List<SavedPaymentMethod>> {
        val client = paymentQueryApi ?: return Result.Failure(ErrorInfo("Payment service unavailable"))
        return try {
            val response = client.api.getPaymentMethods()
            val body = response.body()
            if (response.isSuccessful && body != null) Result.Success(body.map { SavedPaymentMethod.from(it) })
            else Result.Failure(ErrorInfo("Unable to fetch payment methods (${response.code()})"))
        } catch (exception: Exception) {
            Result.Failure(ErrorInfo("Unable to fetch payment methods: ${exception.message}"))
        }
    }

    suspend fun getPaymentMethod(id: String): Result<SavedPaymentMethod> {
        val client = paymentQueryApi ?: return Result.Failure(ErrorInfo("Payment service unavailable"))
        return try {
            val response = client.api.getPaymentMethod(id)
            val body = response.body()
            if (response.isSuccessful && body != null) Result.Success(SavedPaymentMethod.from(body))
            else Result.Failure(ErrorInfo("Unable to fetch payment method $id (${response.code()})"))
        } catch (exception: Exception) {
            Result.Failure(ErrorInfo("Unable to fetch payment method $id: ${exception.message}"))
        }
    }
}
