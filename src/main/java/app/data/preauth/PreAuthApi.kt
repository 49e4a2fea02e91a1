package app.data.preauth

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Path

/** The server's card authorizations (Retrofit): releasing a booking's card authorization. */
interface PreAuthApi {

    @DELETE("v1/payment-methods/authorizations/{bookingId}")
    suspend fun releaseAuthorization(@Path("bookingId") bookingId: String): Response<Unit>
}
