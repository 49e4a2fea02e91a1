package ui.model

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Hidden by default; the badge starts hidden too.
 */
data class ChipModel(
    val iconResourceId: Int,
    val contentDescription: String,
    val onClick: () -> Unit,
    val badge: BadgeModel = BadgeModel(),
    val isVisible: Boolean = false,
    // The shadow of the chip's round surface on the map.
    val elevation: Dp = 4.dp
)
