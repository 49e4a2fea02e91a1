package app.data.pairing

import com.belronex.core.data.model.pairing.CreatePairingIntentRequestBody
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import com.google.gson.annotations.SerializedName
import data.pairing.PairingResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The server's pairing endpoints (Retrofit).
 */
interface PairingApi {

    /** Pairs the intent [pairingIntentId] with the taxi showing the code in [body]. */
    @POST("v1/pairing-intents/{pairingIntentId}/pair")
    suspend fun pairBooking(
        @Path("pairingIntentId") pairingIntentId: String,
        @Body body: PairingRequest,
    ): Response<PairingResult>

    /** The taxis on the street whose plate or taxi number matches [query]. */
    @GET("v1/pairing-info")
    suspend fun searchPairingInfo(@Query("query") query: String): Response<List<DomainPairingInfo>>

    /** Opens a pairing intent with the taxi [body] names; its code is checked with pairBooking. */
    @POST("v1/pairing-intents")
    suspend fun createPairingIntent(@Body body: CreatePairingIntentRequestBody): Response<PairingIntent>
}

/** Body of a pairing call: the code the taxi shows. */
data class PairingRequest(val code: String)

/** A pairing intent the server opened with a taxi. */
data class PairingIntent(@SerializedName("pairingIntentId") val id: String)
