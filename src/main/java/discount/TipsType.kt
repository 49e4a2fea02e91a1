package discount

/** How a tip or discount amount is given: a percentage of the fare or a currency amount. */
enum class TipsType {
    PERCENTAGE,
    CURRENCY,
    UNKNOWN
}
