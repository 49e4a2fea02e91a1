package app.usecase.booking

import app.data.history.HistoryBookingResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** The booking service's creation and confirmation endpoints (Retrofit). */
interface BookingConfirmationApi {

    /** Places the booking being made; the server answers it with its id. */
    @POST("v1/bookings")
    suspend fun createBooking(@Body body: BookingCreationBody): Response<HistoryBookingResponse>

    @POST("v1/bookings/{bookingId}/confirm")
    suspend fun confirmBooking(@Path("bookingId") bookingId: String): Response<HistoryBookingResponse>
}
