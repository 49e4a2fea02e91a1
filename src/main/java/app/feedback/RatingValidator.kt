/*
 * Decides whether a rating with an optional comment is valid.
 */
package app.feedback

interface RatingValidator {
    fun isValid(rating: Float?, comment: String?): Boolean
}
