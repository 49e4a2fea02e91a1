/*
 * Fetches suggestions after a 350 ms debounce, replacing earlier ones and not using the current
 * location.
 */
package app.search

import kotlinx.coroutines.delay

internal class FetchSuggestionsAction(
    private val viewModel: SearchAddressViewModel,
    private val query: String,
) {
    suspend operator fun invoke() {
        // Debounce typing before requesting suggestions
        delay(350)
        // If the job is cancelled during the delay, this call is never reached.
        viewModel.fetchAddressSuggestions(query, clearPrevious = true, useCurrentLocation = false)
    }
}
