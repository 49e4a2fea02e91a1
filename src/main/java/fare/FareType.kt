package fare

/**
 * How a fare is quoted: one fixed price, an estimated price, or a range from min to max.
 */
enum class FareType {
    FIXED,
    ESTIMATE,
    RANGE
}
