package com.belronex.core.data.model.address

import com.google.gson.annotations.SerializedName

/** The addresses found at a point, nearest first. */
data class ReverseGeocodeResponse(
    @SerializedName("addresses") val addresses: List<SuggestionDetailsResponse>? = null
)
