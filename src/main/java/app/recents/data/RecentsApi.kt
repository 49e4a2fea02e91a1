package app.recents.data

import com.belronex.core.domain.model.address.DomainAddress
import retrofit2.Response
import retrofit2.http.GET

/**
 * The addresses the user booked from or to most recently, newest first.
 */
interface RecentsApi {

    @GET("v1/users/me/recent-addresses")
    suspend fun getRecentAddresses(): Response<List<DomainAddress>>
}
