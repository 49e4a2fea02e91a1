/*
 * Composables for an icon cell with an optional badge. simpleCell centres the icon in an inner box
 * and overlays a status dot at the outer box's top-end corner. statusIndicator draws that dot only
 * while the badge model is visible.
 */
package app.cell

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import app.theme.AppDimens
import ui.model.BadgeModel

/** Draws a filled circle in [color] while the badge model is visible. */
@Composable
fun statusIndicator(
    modifier: Modifier = Modifier,
    color: Color,
    model: BadgeModel,
) {
    // When the badge is not visible, nothing is emitted, so the badge takes no space and draws
    // nothing.
    if (model.isVisible) {
        Canvas(modifier = modifier.size(AppDimens.dimen05)) {
            // The radius is half the shorter side, so the circle fits the canvas. For example, a
            // 10 by 10 px canvas gives radius 5 centred at (5, 5).
            val radius = size.minDimension / 2
            val center = Offset(size.width / 2, size.height / 2)
            drawCircle(color = color, radius = radius, center = center)
        }
    } 
}

@Composable
fun simpleCell(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    color: Color,
    model: BadgeModel,
    icon: @Composable () -> Unit,
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Box(modifier = contentModifier, contentAlignment = Alignment.Center) {
            icon()
        }
        // Badge overlaid on the outer box, outside the icon's own box
        statusIndicator(
            modifier = Modifier.align(Alignment.TopEnd),
            color = color,
            model = model,
        )
    }
}
