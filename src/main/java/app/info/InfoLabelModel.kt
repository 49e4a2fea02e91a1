package app.info

/**
 * An explanatory line of text shown under a form's choices.
 *
 * @param text the text to display.
 */
data class InfoLabelModel(
    val text: String
)
