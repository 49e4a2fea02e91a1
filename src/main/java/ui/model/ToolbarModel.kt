package ui.model

import androidx.compose.ui.graphics.Color
import toolbar.IconModel
import toolbar.ToolbarAction

/**
 * Model containing the properties needed to represent the toolbar.
 *
 * @param title the text to display.
 * @param subtitle an optional subtitle.
 * @param toolbarNavigationIconModel optional model for navigation icon.
 * @param toolbarAction on optional model for action.
 * @param color an optional color.
 */
data class ToolbarModel(
    val title: String? = null,
    val subtitle: String? = null,
    val toolbarNavigationIconModel: IconModel? = null,
    val toolbarAction: ToolbarAction? = null,
    val color: Color? = null
)
