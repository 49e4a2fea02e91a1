package ui.model

/**
 * Model containing the properties needed to represent the button.
 *
 * @param title the text to display.
 * @param subtitle the secondary text to display below the main text.
 * @param isLoading true to display progress indicator instead of button.
 * @param isEnabled true if button can be selected, false otherwise.
 * @param isVisible true to display the button, false to hide it.
 * @param onClick action run when there is a click event.
 */
data class PrimaryButtonModel(
    val title: String,
    val subtitle: String? = null,
    val isLoading: Boolean = false,
    val isEnabled: Boolean = true,
    val isVisible: Boolean = true,
    val onClick: () -> Unit
)
