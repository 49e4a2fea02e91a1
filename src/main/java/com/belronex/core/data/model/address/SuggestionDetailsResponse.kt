package com.belronex.core.data.model.address

import com.google.gson.annotations.SerializedName

/** The full address behind one suggestion. */
data class SuggestionDetailsResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("street") val street: String? = null,
    @SerializedName("houseNumber") val houseNumber: String? = null,
    @SerializedName("zip") val zip: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("countryCode") val countryCode: String? = null,
    @SerializedName("coordinates") val coordinates: Coordinates? = null
)
