package ratingapi

import com.google.gson.annotations.SerializedName

/**
 * A rating as it is sent for a booking.
 */
data class RatingRequest(
    @SerializedName("rating") val rating: Int,
    @SerializedName("comment") val comment: String?,
    @SerializedName("reasons") val reasons: List<String>,
)
