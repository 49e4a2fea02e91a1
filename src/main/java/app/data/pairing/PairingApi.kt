package app.data.pairing

import data.pairing.PairingResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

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
}

/** Body of a pairing call: the code the taxi shows. */
data class PairingRequest(val code: String)
