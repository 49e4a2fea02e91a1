package alrevel

import app.favourites.FavouritesRepository
import app.favourites.name.ValidateFavouriteNameUseCase
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import errors.ErrorInfo
import favourites.result.SaveResult
import result.ActionResult
import savefavourite.SaveFavouriteUseCase
import validation.ValidationResult

/**
 * Saves the favourite edited on the AlreVel (edit favourite) screen. A custom favourite's name is
 * checked first; an invalid name fails without asking the favourites service.
 */
class AlreVelUseCase(
    private val favouritesRepository: FavouritesRepository,
    private val validateFavouriteName: ValidateFavouriteNameUseCase
) : SaveFavouriteUseCase {

    override suspend fun execute(favourite: DomainFavourite): ActionResult {
        if (favourite.type == DomainFavouriteType.CUSTOM &&
            validateFavouriteName(favourite.name) is ValidationResult.Invalid
        ) {
            return ActionResult.Failure(ErrorInfo("Invalid favourite name."))
        }
        return when (favouritesRepository.saveFavourite(favourite)) {
            SaveResult.Success -> ActionResult.Success
            SaveResult.LimitReached -> ActionResult.Failure(ErrorInfo("Favourites limit reached.", LIMIT_REACHED))
            SaveResult.Error -> ActionResult.Failure(ErrorInfo("The favourite could not be saved."))
        }
    }

    companion object {
        /** ErrorInfo code of a save refused because the user has as many favourites as are kept. */
        const val LIMIT_REACHED = "favourites_limit_reached"
    }
}
