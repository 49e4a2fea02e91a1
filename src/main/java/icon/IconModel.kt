package icon

import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.Dp

/**
 * An icon drawn from a drawable resource: [size] (null keeps the drawable's own size), and
 * [onClick], when set, makes the icon tappable (a toolbar's navigation icon, a cell's trailing menu).
 */
data class IconModel(
    @DrawableRes val drawableRes: Int,
    val size: Dp? = null,
    val onClick: (() -> Unit)? = null
)
