package booking.presentation

/**
 * A one-off outcome of resolving the pickup on the booking screen (coverage found or missing,
 * pickup location or ETA unavailable), posted wrapped in an Event and shown as a banner.
 */
sealed class BookingEvent
