/*
 * Declares the Retrofit calls to a geo service: address suggestions for a search text, details of
 * one suggestion by its id, and reverse geocoding of a point. Each call is a suspend function that
 * returns the raw Response, so callers must check the status and body themselves.
 */
package address

import com.belronex.core.data.model.address.ReverseGeocodeResponse
import com.belronex.core.data.model.address.SuggestionDetailsResponse
import com.belronex.core.data.model.address.SuggestionsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AddressSuggestionsApi {
    /**
     * Retrofit leaves null query values out of the URL, so an unset latitude, longitude or radius
     * is not sent.
     */
    @GET("v1/geo/suggestions")
    suspend fun getSuggestions(
        @Query("search") search: String,
        @Query("lang") lang: String,
        @Query("restrictInCountryCode") restrictInCountryCode: String,
        @Query("latitude") lat: Double?,
        @Query("longitude") lon: Double?,
        @Query("radius") radius: Int?
    ): Response<SuggestionsResponse>

    @GET("v1/geo/suggestions/{suggestionId}")
    suspend fun getSuggestionDetails(
        @Path("suggestionId") suggestionId: String,
        @Query("lang") lang: String
    ): Response<SuggestionDetailsResponse>

    @GET("v1/geo/geocoder/reverse")
    suspend fun reverseGeocode(
        @Query("lang") lang: String,
        @Query("latitude") lat: Double,
        @Query("longitude") lon: Double,
        @Query("limit") limit: String
    ): Response<ReverseGeocodeResponse>
}
