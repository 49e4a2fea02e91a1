/*
 * Applies the address that the suggestion already holds, with no lookup of its details.
 */
package app.search

import addressitems.SuggestionItem

internal class SuggestionSelectedNavigateAction(
    private val viewModel: SearchAddressViewModel,
    private val suggestion: SuggestionItem,
) {
    suspend operator fun invoke() {
        viewModel.applySelectedAddress(suggestion.address)
    }
}
