package app.presentation.rating

import app.feedback.RatingValidator

/**
 * A rating is valid from one to five stars; a comment, when given, may be at most
 * [MAX_COMMENT_LENGTH] characters.
 */
class DefaultRatingValidator : RatingValidator {

    override fun isValid(rating: Float?, comment: String?): Boolean =
        rating != null && rating in MIN_RATING..MAX_RATING && (comment?.length ?: 0) <= MAX_COMMENT_LENGTH

    private companion object {
        const val MIN_RATING = 1f
        const val MAX_RATING = 5f
        const val MAX_COMMENT_LENGTH = 500
    }
}
