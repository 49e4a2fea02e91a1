package favourites.usecase

import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import errors.ErrorInfo
import favourites.result.SaveResult
import result.ActionResult

/**
 * Saves a favourite: a new one for an address with its type and, for custom favourites, its name, or
 * one changed on the edit favourite screen.
 */
interface SaveFavouriteUseCase {
    suspend fun execute(address: DomainAddress, type: DomainFavouriteType, name: String?): SaveResult

    /** Saves the changes made to an existing favourite; a save the service refuses is a Failure. */
    suspend fun execute(favourite: DomainFavourite): ActionResult =
        when (execute(favourite.address, favourite.type, favourite.name)) {
            SaveResult.Success -> ActionResult.Success
            SaveResult.LimitReached -> ActionResult.Failure(ErrorInfo("Favourites limit reached."))
            SaveResult.Error -> ActionResult.Failure(ErrorInfo("The favourite could not be saved."))
        }
}
