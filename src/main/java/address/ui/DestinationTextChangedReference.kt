/*
 * Handles edits to the destination field: it stores the new TextFieldValue, refreshes the toolbar,
 * then asks for suggestions that match the plain text.
 */
package address.ui

import androidx.compose.ui.text.input.TextFieldValue

class DestinationTextChangedReference(
    private val receiver: AddressViewModel
) : (TextFieldValue) -> Unit {
    override fun invoke(textFieldValue: TextFieldValue) {
        receiver.destinationValue.value = textFieldValue
        receiver.updateToolbar()
        receiver.fetchSuggestions(textFieldValue.text)
    }
}
