/*
 * Accepts ratings from 1 to 5 inclusive. The negated comparisons make null and NaN fail. A comment
 * may be null or at most 1000 characters after trimming.
 */
package app.feedback

class RatingValidatorImpl : RatingValidator {
    override fun isValid(rating: Float?, comment: String?): Boolean {
        if (rating == null || !(rating >= 1)) {
            return false
        }
        if (!(rating <= 5)) {
            return false
        }
        val trimmedComment = comment?.trim()
        return trimmedComment == null || trimmedComment.length <= 1000
    }
}
