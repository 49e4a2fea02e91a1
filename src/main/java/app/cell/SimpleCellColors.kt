/*
 * Holds the title, subtitle and start and end icon colors, each defaulting to Color.Unspecified.
 */
package app.cell

import androidx.compose.ui.graphics.Color

data class SimpleCellColors(
    val titleColor: Color = Color.Unspecified,
    val subtitleColor: Color = Color.Unspecified,
    val startIconTint: Color = Color.Unspecified,
    val endIconTint: Color = Color.Unspecified
)
