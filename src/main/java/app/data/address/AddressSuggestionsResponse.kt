package app.data.address

import com.google.gson.annotations.SerializedName

/** The address service's answer to a search: the suggestions and the service that made them. */
data class AddressSuggestionsResponse(
    @SerializedName("suggestions") val suggestions: List<Suggestion>? = null,
    @SerializedName("provider") val provider: String? = null,
) {
    data class Suggestion(
        @SerializedName("id") val id: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("latitude") val latitude: Double? = null,
        @SerializedName("longitude") val longitude: Double? = null,
        @SerializedName("country_code") val countryCode: String? = null,
        @SerializedName("zip") val zip: String? = null,
    )
}
