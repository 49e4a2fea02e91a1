package app.usecase.booking

import app.data.history.HistoryBookingResponse
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Path

/** The booking service's confirmation endpoint (Retrofit): the confirmed booking. */
interface BookingConfirmationApi {

    @POST("v1/bookings/{bookingId}/confirm")
    suspend fun confirmBooking(@Path("bookingId") bookingId: String): Response<HistoryBookingResponse>
}
