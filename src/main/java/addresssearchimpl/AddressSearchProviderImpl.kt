package addresssearchimpl

import addresssearch.AddressSearchProvider
import android.app.Application
import app.favourites.usecase.FetchFavouritesUseCase
import app.recents.usecase.RecentsUseCase
import suggestions.FetchAddressSuggestionsUseCaseImpl

/**
 * [AddressSearchProvider] over the three sources of the search: suggestions for the typed text,
 * the saved favourites and the recent addresses.
 */
class AddressSearchProviderImpl(
    private val application: Application,
    private val fetchAddressSuggestionsUseCase: FetchAddressSuggestionsUseCaseImpl,
    private val fetchFavourites: FetchFavouritesUseCase,
    private val fetchRecents: RecentsUseCase
) : AddressSearchProvider
