package fare

/**
 * A fare quote. Which price field holds the amount depends on type: fixedPrice for FIXED,
 * estimatedPrice for ESTIMATE and range for RANGE.
 */
data class Fare(
    val type: FareType,
    val fixedPrice: Double? = null,
    val estimatedPrice: Double? = null,
    val range: FareRange? = null,
)
