/*
 * Fetches all favourites on every search and filters them locally. It keeps those whose name or
 * address description contains the trimmed query, ignoring case, then returns only their
 * addresses.
 */
package app.presentation.search.delegates

import app.favourites.usecase.FetchFavouritesUseCase
import app.presentation.search.AddressSearchDelegate
import app.result.Result
import com.belronex.core.domain.model.address.DomainAddress

/**
 * The user's favourites whose name or address contains the query (all of them for a blank query).
 */
class FavouritesSearchDelegate(
    private val fetchFavouritesUseCase: FetchFavouritesUseCase
) : AddressSearchDelegate {

    override suspend fun search(query: String): Result<List<DomainAddress>> {
        val text = query.trim()
        return when (val favourites = fetchFavouritesUseCase()) {
            is Result.Failure -> favourites
            is Result.Success -> Result.Success(
                favourites.value
                    .filter {
                        // An empty trimmed query keeps every favourite. A null description never
                        // matches, so "home" finds a favourite named Home only through its name.
                        text.isEmpty() ||
                            it.name.contains(text, ignoreCase = true) ||
                            it.address.description?.contains(text, ignoreCase = true) == true
                    }
                    .map { it.address }
            )
        }
    }
}
