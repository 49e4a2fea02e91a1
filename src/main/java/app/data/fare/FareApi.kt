/*
 * Declares the Retrofit call that posts a fare request body and reads a Fare estimate back.
 */
package app.data.fare

import com.belronex.core.data.model.fare.FetchFareRequestBody
import fare.Fare
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The server's fare endpoints (Retrofit).
 */
interface FareApi {

    @POST("v1/fares/estimate")
    suspend fun fetchFare(@Body body: FetchFareRequestBody): Response<Fare>
}
