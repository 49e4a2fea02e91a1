package ui.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Model containing the properties needed to represent an input.
 *
 * @param text the value to display.
 * @param hint a text to display when the input is not focused.
 * @param maxCount maximum count of characters or null if there are no limits.
 * @param onTextChanged optional callback invoked when [text] changes.
 **/
data class NotesModel(
    val text: MutableState<String> = mutableStateOf(""),
    val hint: String = "",
    val maxCount: Int? = null,
    val onTextChanged: ((String) -> Unit)? = null
)
