/*
 * A placeable that only reports a width and height fixed at construction, which
 * IntrinsicSizeMeasurable returns as its measurement result.
 */
package app.ui.measure

import androidx.compose.ui.graphics.GraphicsLayerScope as LayerScope
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * Intrinsic placable with fixed width, height values.
 */
class FixedSizePlaceable(width: Int, height: Int) : Placeable() {
    init {
        measuredSize = IntSize(width, height)
    }

    /**
     * Placing does nothing, since only the size is used.
     */
    override fun placeAt(position: IntOffset, zIndex: Float, layerBlock: (LayerScope.() -> Unit)?) {}

    override fun get(alignmentLine: AlignmentLine): Int {
        // Int.MIN_VALUE is the unspecified alignment value in Compose, so this placeable reports
        // no alignment lines.
        return Int.MIN_VALUE;
    }
}
