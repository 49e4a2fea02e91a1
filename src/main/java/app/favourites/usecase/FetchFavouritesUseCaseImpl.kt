package app.favourites.usecase

import app.favourites.FavouritesRepository
import app.result.Result
import com.belronex.core.domain.model.favourites.DomainFavourite

/** The favourites of [repository], HOME first, then WORK, then the custom ones by name. */
class FetchFavouritesUseCaseImpl(
    private val repository: FavouritesRepository
) : FetchFavouritesUseCase {

    override suspend fun invoke(): Result<List<DomainFavourite>> =
        when (val result = repository.fetchFavourites()) {
            is Result.Success -> Result.Success(result.value.sortedWith(compareBy({ it.type.ordinal }, { it.name })))
            is Result.Failure -> result
        }
}
