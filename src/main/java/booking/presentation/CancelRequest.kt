package booking.presentation

/** The user asked to cancel (or close) the booking in progress; the screen asks to confirm. */
object CancelRequest
