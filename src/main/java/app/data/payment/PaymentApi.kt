package app.data.payment

import com.belronex.core.data.model.payment.PaymentMethodRequestBody
import com.belronex.core.data.model.payment.PaymentMethodSetupResponse
import payment.PaymentMethodResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The server's payment endpoints (Retrofit): the saved payment methods of one payment provider,
 * setup intents for new cards, confirming and deleting a payment method.
 */
interface PaymentApi {

    @GET("v1/payment-methods")
    suspend fun getPaymentMethods(@Query("provider") providerName: String): Response<List<PaymentMethodResponse>>

    @POST("v1/payment-methods/setup-intents")
    suspend fun createSetupIntent(@Body body: PaymentMethodRequestBody): Response<PaymentMethodSetupResponse>

    @POST("v1/payment-methods/{id}/confirm")
    suspend fun confirmPaymentMethod(@Path("id") id: String, @Body body: PaymentMethodRequestBody): Response<Unit>

    @HTTP(method = "DELETE", path = "v1/payment-methods/{id}", hasBody = true)
    suspend fun deletePaymentMethod(@Path("id") id: String, @Body body: PaymentMethodRequestBody): Response<Unit>
}
