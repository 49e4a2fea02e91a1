package app.usecase.booking

import app.data.history.HistoryBookingResponse
import com.belronex.core.domain.model.address.DomainAddress
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** The booking service's creation and confirmation endpoints (Retrofit). */
interface BookingConfirmationApi {

    /** Places the booking being made; the server answers it with its id. */
    @POST("v1/bookings")
    suspend fun createBooking(@Body body: BookingCreationBody): Response<HistoryBookingResponse>

    /** Confirms the booking with its destination and payment method (a paired ride gets them only now). */
    @POST("v1/bookings/{bookingId}/confirm")
    suspend fun confirmBooking(@Path("bookingId") bookingId: String, @Body body: BookingConfirmationBody): Response<HistoryBookingResponse>
}

/** What a booking is confirmed with. */
data class BookingConfirmationBody(val destination: DomainAddress?, val paymentMethodId: String?)
