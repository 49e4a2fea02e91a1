package app.favourites.name

import validation.ValidationResult

/** Checks the name the user gave a custom favourite. */
interface ValidateFavouriteNameUseCase {

    operator fun invoke(name: String?): ValidationResult
}
