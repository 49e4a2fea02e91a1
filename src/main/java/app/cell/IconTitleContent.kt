/*
 * Draws the drawable resource named by an IconModel's drawableRes as an Icon, tinted with the
 * current theme's onPrimary color.
 */
package app.cell

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.theme.LocalColors
import icon.IconModel

internal class IconTitleContent(private val icon: IconModel) {

    @Composable
    operator fun invoke() = Icon(
        painter = painterResource(icon.drawableRes),
        contentDescription = null,
        tint = LocalColors.current.onPrimary
    )

}
