package app.tips

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.booking3.TipOptionsItemModel
import app.theme.AppDimens
import app.theme.ColorScheme

/** The colours and sizes of the tip screens, on top of the app's theme. */
internal val ColorScheme.accent: Color
    get() = secondary

internal val ColorScheme.textBackground: Color
    get() = outline

internal val ColorScheme.textSecondary: Color
    get() = hint

internal val AppDimens.tipItemCornerRadius: Dp
    get() = 8.dp

internal val AppDimens.checkIconPadding: Dp
    get() = 4.dp

internal val AppDimens.tipGridHorizontalPadding: Dp
    get() = 8.dp

internal val AppDimens.tipGridVerticalPadding: Dp
    get() = 16.dp

internal val AppDimens.screenHorizontalPadding: Dp
    get() = horizontalPadding

/** The label shown on a tip option. */
internal val TipOptionsItemModel.title: String
    get() = amountLabel
