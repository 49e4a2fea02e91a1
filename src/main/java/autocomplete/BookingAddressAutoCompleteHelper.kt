package autocomplete

import addressitems.AddressListModel
import addressitems.EmptyFavouriteItem
import addressitems.FavouriteItem
import addressitems.RecentAddress
import addressitems.RecentItem
import addressitems.SectionItem
import addressitems.SectionType
import app.favourites.usecase.FetchFavouritesUseCase
import app.recents.usecase.RecentsUseCase
import app.result.Result
import com.belronex.core.domain.model.favourites.DomainFavouriteType

/**
 * The booking screen's address lists. With text, the address service's suggestions
 * ([suggestions]). Without, the passenger's favourites (home and work first, an empty slot that
 * offers to add one where none is saved, then the named ones) and recent addresses, each group
 * under its header; either lookup failing fails the list.
 */
class BookingAddressAutoCompleteHelper(
    private val suggestions: AddressAutoCompleteHelper,
    private val fetchFavourites: FetchFavouritesUseCase,
    private val recents: RecentsUseCase,
) : AddressAutoCompleteHelper {

    override suspend fun fetchSuggestions(query: String?, useCurrentLocation: Boolean): Result<AutoCompleteResult> {
        if (!query.isNullOrBlank()) return suggestions.fetchSuggestions(query, useCurrentLocation)
        val favourites = when (val result = fetchFavourites()) {
            is Result.Success -> result.value
            is Result.Failure -> return result
        }
        val recentAddresses = when (val result = recents.fetchRecents()) {
            is Result.Success -> result.value
            is Result.Failure -> return result
        }
        val items = mutableListOf<AddressListModel>(SectionItem("section-favourites", SectionType.FAVOURITES))
        for (type in listOf(DomainFavouriteType.HOME, DomainFavouriteType.WORK)) {
            val saved = favourites.firstOrNull { it.type == type }
            items += saved?.let { FavouriteItem("favourite-${type.name}", it) } ?: EmptyFavouriteItem("empty-${type.name}", type)
        }
        favourites.filter { it.type == DomainFavouriteType.CUSTOM }
            .forEach { items += FavouriteItem("favourite-${it.name}-${it.address.description}", it) }
        if (recentAddresses.isNotEmpty()) {
            items += SectionItem("section-recents", SectionType.RECENTS)
            recentAddresses.forEach { items += RecentItem("recent-${it.description}-${it.coordinates}", RecentAddress(it)) }
        }
        return Result.Success(AutoCompleteResult(items, null))
    }
}
