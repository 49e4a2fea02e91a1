package ratingapi

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The server's ride rating service: the reasons a passenger can pick, and sending a rating.
 */
interface RatingApi {

    @GET("v1/ratings/reasons")
    suspend fun getRatingReasons(): Response<List<RatingReasonResponse>>

    @POST("v1/bookings/{bookingId}/rating")
    suspend fun rateBooking(@Path("bookingId") bookingId: String, @Body request: RatingRequest): Response<Unit>
}
