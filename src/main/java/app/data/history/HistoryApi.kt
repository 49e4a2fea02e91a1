package app.data.history

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The server's booking-history endpoints (Retrofit).
 */
interface HistoryApi {

    @GET("v1/bookings/{bookingId}")
    suspend fun getBooking(@Path("bookingId") bookingId: String): Response<HistoryBookingResponse>

    /** One page of the passenger's bookings of one history tab ([filter]: past, upcoming or active). */
    @GET("v1/bookings")
    suspend fun getBookings(
        @Query("filter") filter: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
    ): Response<List<HistoryBookingResponse>>
}
