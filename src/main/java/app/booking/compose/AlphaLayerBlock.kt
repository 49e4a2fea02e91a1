package app.booking.compose

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Reads the State inside the layer block, so new values update the layer: the value is the layer's
 * rotation in degrees.
 */
class AlphaLayerBlock(val alpha: State<Float>): (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.rotationZ = alpha.value
    }
}
