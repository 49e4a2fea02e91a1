package ui.model

/**
 * Model containing the properties needed to represent the item button.
 *
 * @param text the value to display.
 * @param onClick callback invoked when the button is clicked.
 */
data class PickupSearchItemButtonModel(
    val text: String,
    val onClick: () -> Unit = {}
)
