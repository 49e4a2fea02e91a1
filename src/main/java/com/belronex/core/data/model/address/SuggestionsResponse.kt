package com.belronex.core.data.model.address

import com.google.gson.annotations.SerializedName

/** The address service's answer to a search: the matching suggestions. */
data class SuggestionsResponse(
    @SerializedName("suggestions") val suggestions: List<Suggestion>? = null
) {
    data class Suggestion(
        @SerializedName("id") val id: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("coordinates") val coordinates: Coordinates? = null
    )
}
