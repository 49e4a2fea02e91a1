/*
 * Implements the favourite-name check by passing the name, null included, to
 * FavouriteNameValidator and returning its result unchanged.
 */
package app.favourites.name

import app.favourites.validation.FavouriteNameValidator
import validation.ValidationResult

/** The name's check by [favouriteNameValidator]. */
class ValidateFavouriteNameUseCaseImpl(
    private val favouriteNameValidator: FavouriteNameValidator
) : ValidateFavouriteNameUseCase {

    override fun invoke(name: String?): ValidationResult = favouriteNameValidator.validate(name)
}
