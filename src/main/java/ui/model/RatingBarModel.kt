package ui.model

/**
 *  Contains property needed of star rating bar.
 */
data class RatingBarModel(
    val rating: Float,
    val numStars: Int,
    val onRatingChanged: (Float) -> Unit
)
