package app.ui.measure

import app.ui.unit.PackedConstraints

/**
 * Forwards all intrinsic calls to the wrapped [Measurable]; measuring returns a fixed-size
 * placeable whose size comes from the matching intrinsic measurement.
 */
class IntrinsicSizeMeasurable(
    private val measurable: Measurable,
    private val minMax: IntrinsicMode,
    private val widthHeight: IntrinsicOrientation
) : IntrinsicMeasurable {


    /**
     * Parent data comes from the wrapped measurable, so the parent layout sees the same data as
     * without this wrapper.
     */
    override fun getParentData(): Any? = measurable.getParentData()

    override fun minIntrinsicWidth(height: Int) = measurable.minIntrinsicWidth(height)

    override fun maxIntrinsicWidth(height: Int) = measurable.maxIntrinsicWidth(height)

    override fun minIntrinsicHeight(width: Int) = measurable.minIntrinsicHeight(width)

    override fun maxIntrinsicHeight(width: Int) = measurable.maxIntrinsicHeight(width)

    /**
     * @param constraints packed measurement constraints
     * @return a placeable sized by the intrinsic measurement
     */
    override fun measure(constraints: Long): Placeable {
        // Only the chosen axis comes from the intrinsic; the other axis takes the max constraint.
        // For example, Width with Max and maxHeight 200 gives maxIntrinsicWidth(200) by 200.
        // Constraint minimums are never applied.
        val modifiedDimension = if (widthHeight == IntrinsicOrientation.Width) {
            val modifiedWidth = if (minMax == IntrinsicMode.Max) measurable.maxIntrinsicWidth(
                PackedConstraints.maxHeight(
                    constraints
                )
            )
            else measurable.minIntrinsicWidth(PackedConstraints.maxHeight(constraints))
            FixedSizePlaceable(modifiedWidth, PackedConstraints.maxHeight(constraints))

        } else {
            val modifiedHeight = if (minMax == IntrinsicMode.Max) measurable.maxIntrinsicHeight(
                PackedConstraints.maxWidth(
                    constraints
                )
            )
            else measurable.minIntrinsicHeight(PackedConstraints.maxWidth(constraints))
            FixedSizePlaceable(PackedConstraints.maxWidth(constraints), modifiedHeight)
        }

        return modifiedDimension
    }
}
