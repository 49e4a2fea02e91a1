package ui.model

/**
 * Model containing the properties needed to represent an input.
 *
 * @param title the title to display.
 * @param value the value to display.
 * @param hint a text to display when the input is not focused.
 * @param errorText error to display below the input.
 * @param isFocused if flow layout should display the input as focused.
 * @param onValueChange callback invoked when [value] changes.
 * @param onFocusChange callback invoked when focus changes.
 * @param suggestions list of string that contains various options for filling out the value.
 * @param onClick optional callback invoked when the input field is clicked.
 * @param onClear optional callback invoked when the input is cleared.
 * @param onTrailingIconClick optional callback invoked when the trailing icon is clicked.
 */
data class InputFieldModel(
    val title: String = "",
    val value: String? = null,
    val hint: String? = null,
    val errorText: String? = null,
    val isFocused: Boolean = false,
    val onValueChange: (String) -> Unit = {},
    val onFocusChange: (Boolean) -> Unit = {},
    val suggestions: List<String> = emptyList(),
    val onClick: (() -> Unit)? = null,
    val onClear: (() -> Unit)? = null,
    val onTrailingIconClick: (() -> Unit)? = null
)
