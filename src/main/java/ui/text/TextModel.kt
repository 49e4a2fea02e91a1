package ui.text

/** A text to show in a text cell. */
data class TextModel(
    val text: String,
)
