/*
 * Describes one menu entry, visible and without a click action unless set.
 */
package menu

import icon.IconModel
import ui.model.BadgeModel

data class MenuItemModel(
    val icon: IconModel,
    val text: String,
    val badge: BadgeModel = BadgeModel(),
    val isVisible: Boolean = true,
    val onClick: (() -> Unit)? = null
)
