/*
 * Two progress spinners and a title-over-value header for cells. The first spinner uses a fixed
 * size, stroke width and the theme's primary colour. The second takes its colour from the caller
 * and defaults to the surface colour. The header reads the model's nullable title and subtitle and
 * colours each from the current colour scheme.
 */
package app.cell

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.LocalColors

@Composable
fun Caption(modifier: Modifier = Modifier) {
    CircularProgressIndicator(
        modifier = modifier.size(AppDimens.dimen57),
        color = MaterialTheme.colors.primary,
        strokeWidth = AppDimens.dimen32
    )
}

@Composable
fun CaptionWithColor(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.surface
) {
    CircularProgressIndicator(
        modifier = modifier.size(AppDimens.dimen28).wrapContentSize(),
        color = color
    )
}

/**
 * A header over its value: the model's title in [textStyle] over its subtitle in [valueStyle],
 * each left out when null, each cut to one line when [singleLine], then a divider when [showDivider].
 */
@Composable
fun Caption(
    modifier: Modifier = Modifier,
    model: CellModel,
    singleLine: Boolean = false,
    showDivider: Boolean = true,
    textStyle: TextStyle = AppTheme.captionStyle,
    valueStyle: TextStyle = AppTheme.bodyStyle
) {
    // Int.MAX_VALUE lifts the line limit, so the ellipsis can only cut text in the single-line
    // case.
    val maxLines = if (singleLine) 1 else Int.MAX_VALUE
    Column(modifier = modifier) {
        model.title?.let {
            Text(it, style = textStyle, color = LocalColors.current.secondary, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
        }
        model.subtitle?.let {
            Text(it, style = valueStyle, color = LocalColors.current.onPrimary, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
        }
        // The divider sits outside both null checks, so it still draws when title and subtitle are
        // both null.
        if (showDivider) Divider(color = LocalColors.current.divider)
    }
}
