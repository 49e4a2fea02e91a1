package app.ui.measure

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/**
 * Forwards all intrinsic calls to the wrapped [Measurable]; measuring returns a fixed-size
 * placeable whose size comes from the matching intrinsic measurement.
 */
class IntrinsicSizeMeasurable(
    private val measurable: Measurable,
    private val minMax: IntrinsicMode,
    private val widthHeight: IntrinsicOrientation
) : Measurable {


    /**
     * Parent data comes from the wrapped measurable, so the parent layout sees the same data as
     * without this wrapper.
     */
    override val parentData: Any? get() = measurable.parentData

    override fun minIntrinsicWidth(height: Int) = measurable.minIntrinsicWidth(height)

    override fun maxIntrinsicWidth(height: Int) = measurable.maxIntrinsicWidth(height)

    override fun minIntrinsicHeight(width: Int) = measurable.minIntrinsicHeight(width)

    override fun maxIntrinsicHeight(width: Int) = measurable.maxIntrinsicHeight(width)

    /**
     * @param constraints packed measurement constraints
     * @return a placeable sized by the intrinsic measurement
     */
    override fun measure(constraints: Constraints): Placeable {
        // Only the chosen axis comes from the intrinsic; the other axis takes the max constraint.
        // For example, Width with Max and maxHeight 200 gives maxIntrinsicWidth(200) by 200.
        // Constraint minimums are never applied.
        val modifiedDimension = if (widthHeight == IntrinsicOrientation.Width) {
            val modifiedWidth = if (minMax == IntrinsicMode.Max) measurable.maxIntrinsicWidth(
                constraints.maxHeight
            )
            else measurable.minIntrinsicWidth(constraints.maxHeight)
            FixedSizePlaceable(modifiedWidth, constraints.maxHeight)

        } else {
            val modifiedHeight = if (minMax == IntrinsicMode.Max) measurable.maxIntrinsicHeight(
                constraints.maxWidth
            )
            else measurable.minIntrinsicHeight(constraints.maxWidth)
            FixedSizePlaceable(constraints.maxWidth, modifiedHeight)
        }

        return modifiedDimension
    }
}
