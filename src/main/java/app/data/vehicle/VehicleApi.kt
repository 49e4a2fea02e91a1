package app.data.vehicle

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The server's vehicle endpoints (Retrofit).
 */
interface VehicleApi {

    /** The free cars around a point, each with its driver's id and position. */
    @GET("v1/vehicles/around")
    suspend fun getVehiclesAround(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
    ): Response<VehiclesAroundResponse>
}
