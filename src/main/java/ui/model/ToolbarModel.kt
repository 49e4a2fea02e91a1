package ui.model

import androidx.compose.ui.graphics.Color
import icon.IconModel
import model.ActionableTextModel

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
    val toolbarAction: ActionableTextModel? = null,
    val color: Color? = null
)
