package app.favourites.validation

import validation.ValidationError
import validation.ValidationResult

/**
 * A favourite's name must have 1 to [MAX_LENGTH] characters once surrounding spaces are removed.
 */
class FavouriteNameValidator {

    fun validate(name: String?): ValidationResult {
        val length = name?.trim()?.length ?: 0
        return if (length in 1..MAX_LENGTH) {
            ValidationResult.Valid
        } else {
            ValidationResult.Invalid(listOf(ValidationError.LENGTH_VALIDATION_ERROR))
        }
    }

    companion object {
        const val MAX_LENGTH = 30
    }
}
