package deliverycreation

import app.usecase.booking.CardAuthorizationBody
import com.belronex.core.data.model.booking.network.RequestBookingResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The server's booking endpoint, for placing a parcel delivery (a booking of type DELIVERY), and
 * the card authorization a delivery paid by card gets, as a booking does.
 */
interface DeliveryApi {

    @POST("v1/bookings")
    suspend fun createDelivery(@Body body: DeliveryRequestBody): Response<DeliveryResponse>

    /** The booking's card authorization (BookingConfirmationApi.authorizeCard), for the placed delivery. */
    @POST("v1/payment-methods/{paymentMethodId}/authorizations")
    suspend fun authorizeCard(@Path("paymentMethodId") paymentMethodId: String, @Body body: CardAuthorizationBody): Response<RequestBookingResponse>
}
