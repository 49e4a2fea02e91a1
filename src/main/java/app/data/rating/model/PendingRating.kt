package app.data.rating.model

/** A booking whose rating is still to be sent: the id of the booking. */
data class PendingRating(val bookingId: String)
