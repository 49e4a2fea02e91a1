package savefavourite

import com.belronex.core.domain.model.favourites.DomainFavourite
import result.ActionResult

/**
 * Saves the changes made to an existing favourite (edit favourite screen).
 */
interface SaveFavouriteUseCase {
    suspend fun execute(favourite: DomainFavourite): ActionResult
}
