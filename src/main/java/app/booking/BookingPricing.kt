package app.booking

/**
 * What a past ride cost, as the ride history list and receipt show it.
 *
 * @property amount the total paid.
 * @property fareAmount the fare part of the total.
 * @property additionalFees fees added on top of the fare.
 */
data class BookingPricing(
    val amount: Double? = null,
    val fareAmount: Double? = null,
    val additionalFees: Double? = null,
)
