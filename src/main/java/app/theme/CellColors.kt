package app.theme

import androidx.compose.runtime.Composable
import app.cell.SimpleCellColors

/** A cell's colours on the screen's background: the theme's text colours and icon tint. */
@Composable
fun defaultCellColors(): SimpleCellColors = SimpleCellColors(
    titleColor = LocalColors.current.onPrimary,
    subtitleColor = LocalColors.current.onSecondary,
    startIconTint = LocalColors.current.tint,
    endIconTint = LocalColors.current.tint,
)
