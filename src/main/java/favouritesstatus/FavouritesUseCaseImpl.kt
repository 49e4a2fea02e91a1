/*
 * Tells whether the passenger has any favourites by fetching the whole list from the repository.
 */
package favouritesstatus

import app.favourites.FavouritesRepository
import app.result.Result

class FavouritesUseCaseImpl(
    private val favouritesRepository: FavouritesRepository
) : FavouritesUseCase {

    /**
     * An empty list gives false; a failure is returned unchanged.
     */
    override suspend fun hasFavourites(): Result<Boolean> =
        when (val favourites = favouritesRepository.fetchFavourites()) {
            is Result.Success -> Result.Success(favourites.value.isNotEmpty())
            is Result.Failure -> favourites
        }
}
