/*
 * Draws a chip's icon from its resource id with its content description, tinted in the theme's
 * primary colour, inside a button's row.
 */
package app.cell

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.theme.LocalColors
import ui.model.ChipModel

@Composable
fun RowScope.ButtonLabelContent(item: ChipModel) {
    Icon(
        painter = painterResource(item.iconResourceId),
        contentDescription = item.contentDescription,
        tint = LocalColors.current.primary
    )
}
