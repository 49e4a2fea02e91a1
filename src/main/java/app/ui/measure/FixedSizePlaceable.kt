package app.ui.measure

import app.ui.graphics.LayerScope
import app.util.ComposeSupport

/**
 * Intrinsic placable with fixed width, height values.
 */
class FixedSizePlaceable(width: Int, height: Int) : Placeable() {
    init {
        setMeasuredSize(ComposeSupport.intSize(width, height))
    }

    /**
     * Placing does nothing; this placeable only reports its size.
     */
    override fun placeAt(position: Long, zIndex: Float, layerBlock: (LayerScope.() -> Unit)?) {}

    /**
     * No alignment line is ever reported.
     */
    override fun get(alignmentLine: AlignmentLine): Int {
        return Int.MIN_VALUE;
    }
}
