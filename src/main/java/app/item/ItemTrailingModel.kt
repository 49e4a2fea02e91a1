package app.item

/** A list item that shows a trailing selection mark: checked while [isSelected]. */
interface ItemTrailingModel {
    val isSelected: Boolean
}
