package app.favourites

import com.belronex.core.domain.model.favourites.DomainFavourite
import result.ActionResult

/**
 * Store of the user's saved favourites; removes a favourite and reports whether that worked.
 */
interface FavouriteRepository {
    suspend fun deleteFavourite(favourite: DomainFavourite): ActionResult
}
