package app.data.coverage

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The server's coverage-area endpoints (Retrofit), read by [CoverageDataRepository]. */
interface CoverageApi {

    /** Whether the place at [latitude], [longitude] is inside the served area. */
    @GET("v1/coverage")
    suspend fun getCoverage(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
    ): Response<CoverageResponse>
}
