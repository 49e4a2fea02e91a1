package deletefavourite

import app.favourites.FavouriteRepository
import com.belronex.core.domain.model.favourites.DomainFavourite
import result.ActionResult

/**
 * Deletes a favourite through the favourites repository and hands back its result.
 */
class DeleteFavouriteUseCase(private val favouriteRepository: FavouriteRepository) {
    suspend fun execute(favourite: DomainFavourite): ActionResult =
        favouriteRepository.deleteFavourite(favourite)
}
