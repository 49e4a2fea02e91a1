/*
 * A clickable span of text from startIndex to endIndex. By default the text is empty and the
 * handler does nothing.
 */
package ui.model

data class ClickableTextModel(
    val text: String = "",
    val startIndex: Int = 0,
    val endIndex: Int = 0,
    val onClick: () -> Unit = {}
)
