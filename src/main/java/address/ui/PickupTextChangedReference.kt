/*
 * Handles edits to the pickup field: it stores the new TextFieldValue, updates the toolbar, then
 * fetches suggestions for the raw text.
 */
package address.ui

import androidx.compose.ui.text.input.TextFieldValue

class PickupTextChangedReference(
    private val receiver: AddressViewModel
) : (TextFieldValue) -> Unit {
    override fun invoke(textFieldValue: TextFieldValue) {
        receiver.pickupValue.value = textFieldValue
        receiver.updateToolbar()
        receiver.fetchSuggestions(textFieldValue.text)
    }
}
