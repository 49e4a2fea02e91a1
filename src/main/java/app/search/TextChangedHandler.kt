/*
 * Handles text field edits. It stores the new value, cancels any pending suggestion job, and
 * starts a new fetch on the IO dispatcher unless the text equals the selected address's
 * description.
 */
package app.search

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class TextChangedHandler(
    private val viewModel: SearchAddressViewModel,
) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        viewModel.queryState.value = value
        val text = value.annotatedString.text
        // Cancelling first means only the fetch for the latest edit outlives its 350 ms wait.
        viewModel.suggestionsJob?.cancel()
        if (text != viewModel.selectedAddress?.description) {
            viewModel.suggestionsJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                FetchSuggestionsAction(viewModel, text).invoke()
            }
        }
    }
}
