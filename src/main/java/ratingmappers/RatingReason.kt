package ratingmappers

/**
 * A reason the passenger can pick with a rating of [minRating]..[maxRating] stars.
 */
data class RatingReason(
    val id: String,
    val title: String,
    val minRating: Int,
    val maxRating: Int,
) {
    fun appliesTo(rating: Int): Boolean = rating in minRating..maxRating
}
