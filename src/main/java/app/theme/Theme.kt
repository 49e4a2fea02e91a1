/*
 * Top-level composable accessors for the theme: the colour scheme from LocalColors, Material's
 * colours, a set of rounded shapes built from AppDimens, and the AppTheme object.
 */
package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

val currentColorScheme: ColorScheme
    @Composable
    inline get() = LocalColors.current

val currentContentColor: Colors
    @Composable
    inline get() = MaterialTheme.colors

val currentTextSelectionColors: Shapes
    @Composable get() = run {
        val handleColor = AppDimens.dimen01
        val handleCornerRadius = RoundedCornerShape(AppDimens.dimen09)
        val handleHeight = RoundedCornerShape(AppDimens.dimen10)
        val handleWidth = RoundedCornerShape(AppDimens.dimen11)
        // Material's Shapes takes small, medium and large in this order, so the corners are 4dp,
        // 8dp and 16dp (AppDimens.dimen09, dimen10 and dimen11).
        Shapes(handleCornerRadius, handleHeight, handleWidth)
    }

val currentTheme: AppTheme
    @Composable
    inline get() = AppTheme
