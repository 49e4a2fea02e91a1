package ui

/** A text to display. */
data class TextModel(val text: String)
