package bf

/** A booking as the server sends it back: its id, status and the two addresses' coordinates. */
data class BookingDto(
    val id: String? = null,
    val status: String? = null,
    val pickupLatitude: Double? = null,
    val pickupLongitude: Double? = null,
    val destinationLatitude: Double? = null,
    val destinationLongitude: Double? = null,
)
