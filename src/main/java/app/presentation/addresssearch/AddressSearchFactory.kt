package app.presentation.addresssearch

import app.presentation.search.AddressSearchDelegate

/**
 * Builds the address sources an address search screen combines.
 */
interface AddressSearchFactory {

    /** Typed suggestions, with recent addresses for a blank query. */
    fun createSuggestionsSearch(): AddressSearchDelegate

    /** The user's favourites. */
    fun createFavouritesSearch(): AddressSearchDelegate
}
