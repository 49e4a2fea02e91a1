package app.cell

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import icon.IconModel

/**
 * Draws an [IconModel]: its drawable tinted with [tint], sized to the model's size when it has one,
 * and tappable when the model has an onClick. The icon is decorative (no content description).
 */
@Composable
fun IconView(
    modifier: Modifier = Modifier,
    icon: IconModel,
    tint: Color = LocalContentColor.current
) {
    val sized = icon.size?.let { modifier.size(it) } ?: modifier
    val onClick = icon.onClick
    Icon(
        painter = painterResource(icon.drawableRes),
        contentDescription = null,
        modifier = if (onClick != null) sized.clickable(onClick = onClick) else sized,
        tint = tint
    )
}
