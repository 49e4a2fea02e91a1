package app.domain.booking

/**
 * What a placed booking needs before it is confirmed: with [requiresAuthCheck], the card
 * authorization of [clientSecret] is authenticated first (the payment authorization screen).
 */
data class BookingAuthorization(
    val bookingId: String,
    val clientSecret: String?,
    val requiresAuthCheck: Boolean,
)
