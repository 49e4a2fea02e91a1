package app.booking.customfields

/**
 * A detail that the business account asks for on each of its bookings (a cost centre, a project
 * code ...), with the value the passenger gave; only fields with a value are sent with the booking.
 */
data class CustomField(
    val id: String,
    val name: String,
    val value: String? = null,
)
