package favouritesflow

import app.favourites.name.ValidateFavouriteNameUseCase
import app.result.Result
import errors.ErrorInfo
import validation.NameValidator
import validation.ValidationResult

/**
 * The favourite name check in the form the confirm-favourite screen asks for: the name back when
 * [validateFavouriteName] accepts it, a Failure otherwise.
 */
class FavouriteNameValidation(
    private val validateFavouriteName: ValidateFavouriteNameUseCase
) : NameValidator {

    override fun validate(name: String): Result<String> =
        when (validateFavouriteName(name)) {
            is ValidationResult.Valid -> Result.Success(name)
            is ValidationResult.Invalid -> Result.Failure(ErrorInfo("Invalid favourite name."))
        }
}
