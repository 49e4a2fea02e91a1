package app.data.rating

import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** The server's rating endpoints (Retrofit), read by [RatingsRepositoryImpl]. */
interface RatingsApi {

    /** Rates the ride of booking [bookingId]. */
    @POST("v1/bookings/{bookingId}/rating")
    suspend fun rateBooking(@Path("bookingId") bookingId: String, @Body request: RatingRequest): Response<Unit>
}

/** A rating from 1 to 5 stars, with an optional comment. */
data class RatingRequest(
    @SerializedName("rating") val rating: Int,
    @SerializedName("comment") val comment: String? = null,
)
