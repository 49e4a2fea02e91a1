package tips.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppDimens

/** The tip chips' spinner, drawn in place of the label while a tip is being set. */
val AppDimens.tipProgressSize: Dp get() = 16.dp
val AppDimens.tipProgressStrokeWidth: Dp get() = 2.dp

/** Space on each side of a chip's label. */
val AppDimens.tipTextPadding: Dp get() = 12.dp

/** The bordered row that holds the chips, and the space between and around them. */
val AppDimens.tipListCornerRadius: Dp get() = 24.dp
val AppDimens.tipListBorderWidth: Dp get() = 1.dp
val AppDimens.tipListSpacing: Dp get() = 4.dp
