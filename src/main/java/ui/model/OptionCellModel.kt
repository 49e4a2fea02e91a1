package ui.model

/**
 * Model containing the properties needed to represent an items in list.
 *
 * @param resourceId id of the resource to display.
 * @param text text to display.
 * @param badge badge for each entry in the list.
 * @param onClick callback invoked when an entry in the list is clicked.
 */
data class OptionCellModel(
    val resourceId: Int,
    val text: String,
    val badge: BadgeModel,
    val onClick: () -> Unit
)
