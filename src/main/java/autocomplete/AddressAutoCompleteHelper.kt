package autocomplete

import app.result.Result

/**
 * Source of address suggestions for the search screens: the entries matching [query], near the
 * device location when [useCurrentLocation] is set.
 */
interface AddressAutoCompleteHelper {
    suspend fun fetchSuggestions(query: String?, useCurrentLocation: Boolean): Result<AutoCompleteResult>
}
