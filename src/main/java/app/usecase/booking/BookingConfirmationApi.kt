package app.usecase.booking

import app.data.history.HistoryBookingResponse
import com.belronex.core.data.model.booking.network.RequestBookingResponse
import com.belronex.core.domain.model.address.DomainAddress
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** The booking service's creation and confirmation endpoints, and the card authorization between them (Retrofit). */
interface BookingConfirmationApi {

    /** Places the booking being made; the server answers it with its id. */
    @POST("v1/bookings")
    suspend fun createBooking(@Body body: BookingCreationBody): Response<HistoryBookingResponse>

    /** Confirms the booking with its destination and payment method (a paired ride gets them only now). */
    @POST("v1/bookings/{bookingId}/confirm")
    suspend fun confirmBooking(@Path("bookingId") bookingId: String, @Body body: BookingConfirmationBody): Response<HistoryBookingResponse>

    /** Authorizes card [paymentMethodId] for the placed booking; a payment needing authentication (3-D Secure) answers its client secret. */
    @POST("v1/payment-methods/{paymentMethodId}/authorizations")
    suspend fun authorizeCard(@Path("paymentMethodId") paymentMethodId: String, @Body body: CardAuthorizationBody): Response<RequestBookingResponse>
}

/** The booking a card is authorized for. */
data class CardAuthorizationBody(val bookingId: String)

/** What a booking is confirmed with (a business ride with its [departmentId]). */
data class BookingConfirmationBody(val destination: DomainAddress?, val paymentMethodId: String?, val departmentId: String?)
