package bf

/** Names the booking to fetch from the server. */
data class BookingRequest(val bookingId: String)
