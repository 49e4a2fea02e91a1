package app.tips2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppDimens
import app.theme.AppTypography
import app.theme.ColorScheme

// The driver screen's sizes, text styles and colours (app.tips2.TipsScreen), on the app's theme.

val AppDimens.paddingSmall: Dp get() = 8.dp
val AppDimens.paddingMedium: Dp get() = 16.dp
val AppDimens.paddingHorizontal: Dp get() = 16.dp
val AppDimens.spacingSmall: Dp get() = 4.dp
val AppDimens.avatarSize: Dp get() = 56.dp
val AppDimens.ringPadding: Dp get() = 2.dp
val AppDimens.ringStrokeWidth: Dp get() = 3.dp
val AppDimens.progressPadding: Dp get() = 2.dp

/** One weight of text in three sizes. */
class TextSizes(val large: TextStyle, val medium: TextStyle, val small: TextStyle)

/** Headings and names. */
val AppTypography.primary: TextSizes
    get() = TextSizes(semiboldTypography.titleLarge, mediumTypography.titleMedium, regularTypography.bodyMedium)

/** Secondary details, such as the driver's id. */
val AppTypography.secondary: TextSizes
    get() = TextSizes(regularTypography.bodyLarge, regularTypography.bodyMedium, regularTypography.bodySmall)

/** Text on the screen's background. */
val ColorScheme.textPrimary: Color get() = onBackground

/** The ring drawn around the driver's picture. */
val ColorScheme.avatarRing: Color get() = primary
