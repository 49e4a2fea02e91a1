/*
 * Draws a cell model's optional icon, title and subtitle in a column. Each colour comes from
 * SimpleCellColors unless that colour is Color.Unspecified; then orElse falls back to the theme's
 * colour.
 */
package app.cell

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import icon.IconModel
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.LocalColors

/**
 * The texts of a cell: the model's title over its subtitle (each left out when null) in the given
 * colours, with an optional icon before them.
 */
@Composable
fun CellContent(
    modifier: Modifier = Modifier,
    model: CellModel,
    colors: SimpleCellColors = SimpleCellColors(),
    icon: IconModel? = null,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    textAlign: TextAlign = TextAlign.Start,
) {
    Column(modifier = modifier, horizontalAlignment = horizontalAlignment) {
        // The icon sits above the texts with a gap below it. An unspecified startIconTint falls
        // back to the theme's tint.
        icon?.let { IconView(Modifier.padding(bottom = AppDimens.dimen65), it, colors.startIconTint.orElse(LocalColors.current.tint)) }
        model.title?.let {
            Text(text = it, style = AppTheme.titleStyle, textAlign = textAlign,
                color = colors.titleColor.orElse(LocalColors.current.onPrimary))
        }
        model.subtitle?.let {
            Text(text = it, style = AppTheme.bodyStyle, textAlign = textAlign,
                color = colors.subtitleColor.orElse(LocalColors.current.onSecondary))
        }
    }
}

/**
 * Color.Unspecified counts as "not set". For example, a titleColor of Color.Unspecified draws the
 * title in onPrimary, while any other colour is used as given.
 */
private fun Color.orElse(other: Color): Color = if (this == Color.Unspecified) other else this
