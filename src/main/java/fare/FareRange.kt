package fare

/**
 * The lowest and highest price of a range fare, in whole currency units.
 */
data class FareRange(
    val min: Int,
    val max: Int,
)
