package booking.presentation

/** A pickup address lookup ended (found, failed or cancelled by a newer one). */
object AddressLookupCompleted
