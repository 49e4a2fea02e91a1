/*
 * Builds the address search sources for the search screen: one for typed suggestions, which also
 * falls back to recent addresses, and one for favourites. Each call creates a new delegate around
 * the same injected use cases.
 */
package app.presentation.search

import android.app.Application
import app.domain.address.suggestions.FetchAddressSuggestionsUseCase
import app.favourites.usecase.FetchFavouritesUseCase
import app.presentation.addresssearch.AddressSearchFactory
import app.presentation.search.delegates.AddressSuggestionsDelegate
import app.presentation.search.delegates.FavouritesSearchDelegate
import app.recents.usecase.RecentsUseCase

class AddressSearchFactoryImpl(
    private val application: Application,
    private val fetchAddressSuggestionsUseCase: FetchAddressSuggestionsUseCase,
    private val fetchFavouritesUseCase: FetchFavouritesUseCase,
    private val fetchRecentsUseCase: RecentsUseCase,
) : AddressSearchFactory {

    /**
     * Recents go to the suggestions delegate rather than a separate one, because that delegate
     * serves them for a blank query.
     */
    override fun createSuggestionsSearch(): AddressSearchDelegate =
        AddressSuggestionsDelegate(application, fetchAddressSuggestionsUseCase, fetchRecentsUseCase)

    override fun createFavouritesSearch(): AddressSearchDelegate =
        FavouritesSearchDelegate(fetchFavouritesUseCase)
}
