package app.domain.usersettings

/**
 * The passenger's settings kept by the server: the tip added to rides by default (percent) and the
 * payment method rides are paid with by default; null where the passenger chose none.
 */
data class UserSettings(
    val defaultTipPercentage: Int? = null,
    val defaultPaymentMethodId: String? = null,
)
