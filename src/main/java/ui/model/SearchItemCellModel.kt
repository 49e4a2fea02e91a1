package ui.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Model containing the properties needed to represent an input for searching.
 *
 * @param text the value to display.
 * @param hint a text to display when the input is not focused.
 * @param tag a tag for specify field or button.
 * @param isFocused if flow layout should display the input as focused.
 * @param enabled true if textField is editable, false otherwise.
 * @param onTextChanged callback invoked when [text] changes.
 * @param onClear optional callback invoked when the input is cleared.
 * @param onFocus callback invoked when the onFocus changes.
 */
data class SearchItemCellModel(
    val text: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue()),
    val hint: String? = null,
    val tag: Any? = null,
    val isFocused: Boolean = false,
    val enabled: Boolean = true,
    val onTextChanged: ((TextFieldValue) -> Unit)? = null,
    val onClear: (() -> Unit)? = null,
    val onFocus: ((Any?) -> Unit)? = null
)
