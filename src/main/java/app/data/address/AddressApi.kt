package app.data.address

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The server's address endpoints (Retrofit), read by [AddressRepositoryImpl]. */
interface AddressApi {

    /** The addresses matching [query]; with [latitude] and [longitude] the nearest come first. */
    @GET("v1/addresses/suggestions")
    suspend fun getSuggestions(
        @Query("query") query: String,
        @Query("latitude") latitude: Double? = null,
        @Query("longitude") longitude: Double? = null,
    ): Response<AddressSuggestionsResponse>
}
