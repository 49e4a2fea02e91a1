/*
 * Looks up a chosen suggestion's details by its id through the view model's use case, and applies
 * the returned address when the lookup succeeds.
 */
package app.search

import addressitems.SuggestionItem
import app.result.Result

internal class SuggestionSelectedAction(
    private val viewModel: SearchAddressViewModel,
    private val suggestion: SuggestionItem,
) {
    suspend operator fun invoke() {
        // Any result other than success is dropped, so the selected address stays unchanged.
        when (
            val result = viewModel.fetchAddressSuggestionsDetailsUseCase.execute(suggestion.id)
        ) {
            is Result.Success -> viewModel.applySelectedAddress(result.value)
            else -> Unit
        }
    }
}
