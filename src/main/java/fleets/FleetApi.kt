package fleets

import app.booking.offer.FleetOffers
import com.belronex.core.data.model.fare.FetchFareRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** Retrofit interface of the fleet service. */
interface FleetApi {

    /** The fleets serving the route (pickup, destination, pickup time), each with its offers. */
    @POST("v1/fleets/offers")
    suspend fun fetchFleetOffers(@Body body: FetchFareRequestBody): Response<List<FleetOffers>>
}
