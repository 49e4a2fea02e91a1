package app.cell

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.AppDimens

/**
 * Fixed size and stroke come from AppDimens, so only the position can be changed by the caller.
 */
@Composable
fun Caption(modifier: Modifier = Modifier) {
    CircularProgressIndicator(
        modifier = modifier.size(AppDimens.dimen57),
        color = MaterialTheme.colors.primary,
        strokeWidth = AppDimens.dimen32
    )
}

/**
 * The default colour is the theme surface, read during composition, so it follows the active
 * MaterialTheme.
 */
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
