/*
 * Draws the settings icon, rotated by the angle held in the given State. The State is read in the
 * graphics layer block rather than here.
 */
package app.booking.compose

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import com.sixfiveninetaxis.passengerapp.R
import app.cell.IconView
import icon.IconModel
import app.theme.AppDimens

/**
 * Draws the settings icon with its layer rotation (degrees) driven by the given State.
 */
class SettingsIconContent(val alpha: State<Float>) {

    @Composable
    operator fun invoke(modifier: Modifier) {
        // Keyed on alpha, the same block instance is reused on recomposition, so the graphicsLayer
        // modifier stays equal and is not rebuilt.
        val layerBlock = remember(alpha) { AlphaLayerBlock(alpha) }
        IconView(
            modifier = modifier.graphicsLayer(layerBlock),
            icon = IconModel(R.drawable.ic_settings, AppDimens.dimen13),
            tint = MaterialTheme.colors.onSurface
        )
    }
}
