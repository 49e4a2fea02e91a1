/*
 * Resets the search. It empties the suggestions and publishes the empty list, clears the resolved
 * and selected addresses, blanks the query, then refreshes suggestions without using the current
 * location.
 */
package app.search

import androidx.compose.ui.text.input.TextFieldValue

internal class TextClearedHandler(
    private val viewModel: SearchAddressViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.currentSuggestions.clear()
        viewModel.suggestions.postValue(viewModel.buildSuggestionItems(viewModel.currentSuggestions))
        viewModel.resolvedAddress.postValue(null)
        viewModel.selectedAddress = null
        viewModel.queryState.value = TextFieldValue("")
        viewModel.refreshSuggestions(useCurrentLocation = false)
    }
}
