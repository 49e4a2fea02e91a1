/*
 * Turns a chosen suggestion into a full address by looking it up by its id, stores the result in
 * the focused field, then saves and notifies. A failed lookup posts a generic error dialog event
 * instead, and no address changes.
 */
package address.ui

import addressitems.SuggestionItem
import app.di3.GenericDialogErrorEvent
import app.event.Event
import app.result.Result
import com.belronex.core.presentation.AddressFieldType

class SuggestionSelectedContinuation(
    private val viewModel: AddressViewModel,
    private val suggestion: SuggestionItem
) {
    suspend operator fun invoke() {
        when (val result = viewModel.addressLookup.execute(suggestion.id)) {
            is Result.Success -> {
                // Every focused value other than PICKUP fills the destination address.
                if (viewModel.focusedField == AddressFieldType.PICKUP) {
                    viewModel.addresses.pickupAddress = result.value
                } else {
                    viewModel.addresses.destinationAddress = result.value
                }
                viewModel.saveAndNotifyInner()
            }
            is Result.Failure ->
                viewModel.dialogEvent.postValue(Event(GenericDialogErrorEvent()))
        }
    }
}
