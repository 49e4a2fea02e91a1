package app.data.eta

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The server's estimated-arrival endpoints (Retrofit), read by [EstimatedArrivalSourceImpl]. */
interface EtaApi {

    /** How long a car needs to reach the place at [latitude], [longitude]. */
    @GET("v1/eta")
    suspend fun getEta(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
    ): Response<EtaResponse>
}
