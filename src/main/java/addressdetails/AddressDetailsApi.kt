package addressdetails

import com.belronex.core.domain.model.address.DomainAddress
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/** The address service's details endpoint (Retrofit): the full address of one suggestion. */
interface AddressDetailsApi {

    @GET("v1/addresses/{placeId}")
    suspend fun getAddressDetails(@Path("placeId") placeId: String): Response<DomainAddress>
}
