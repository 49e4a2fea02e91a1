package deliverycreation

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The server's booking endpoint, for placing a parcel delivery (a booking of type DELIVERY).
 */
interface DeliveryApi {

    @POST("v1/bookings")
    suspend fun createDelivery(@Body body: DeliveryRequestBody): Response<DeliveryResponse>
}
