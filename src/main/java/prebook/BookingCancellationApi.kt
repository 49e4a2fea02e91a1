package prebook

import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Path

/** The booking service's cancellation endpoint (Retrofit). */
interface BookingCancellationApi {

    @POST("v1/bookings/{bookingId}/cancel")
    suspend fun cancelBooking(@Path("bookingId") bookingId: String): Response<Unit>
}
