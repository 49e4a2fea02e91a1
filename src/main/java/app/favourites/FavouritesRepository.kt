package app.favourites

import app.result.Result
import com.belronex.core.domain.model.favourites.DomainFavourite
import favourites.result.SaveResult

/** The user's saved favourite addresses, kept by the favourites service. */
interface FavouritesRepository {

    suspend fun fetchFavourites(): Result<List<DomainFavourite>>

    /** Saves a new favourite; LimitReached when the user has as many as the service keeps. */
    suspend fun saveFavourite(favourite: DomainFavourite): SaveResult
}
