package payment

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The read side of the server's payment service: the payment methods saved on the user's account.
 */
interface PaymentQueryApi {

    @GET("v1/payment-methods")
    suspend fun getPaymentMethods(): Response<List<PaymentMethodResponse>>

    @GET("v1/payment-methods/{id}")
    suspend fun getPaymentMethod(@Path("id") id: String): Response<PaymentMethodResponse>
}
