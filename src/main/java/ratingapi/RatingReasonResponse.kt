package ratingapi

import com.google.gson.annotations.SerializedName

/**
 * One reason a passenger can give with a rating, for the star values it applies to.
 */
data class RatingReasonResponse(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("min_rating") val minRating: Int = 1,
    @SerializedName("max_rating") val maxRating: Int = 5,
)
