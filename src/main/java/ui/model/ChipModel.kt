package ui.model

/**
 * Hidden by default; the badge starts hidden too.
 */
data class ChipModel(
    val iconResourceId: Int,
    val contentDescription: String,
    val onClick: () -> Unit,
    val badge: BadgeModel = BadgeModel(),
    val isVisible: Boolean = false
)
