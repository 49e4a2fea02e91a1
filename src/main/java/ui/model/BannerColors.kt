/*
 * Colour set for a banner: its inner cell colours plus its background and border colours.
 */
package ui.model

import androidx.compose.ui.graphics.Color
import app.cell.SimpleCellColors

data class BannerColors(
    val cellColors: SimpleCellColors,
    val backgroundColor: Color,
    val borderColor: Color
)
