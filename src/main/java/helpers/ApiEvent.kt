package helpers

/** What happened to a booking request. */
enum class ApiEvent {
    /** The booking could not be made (for example its payment was not authorized). */
    BOOKING_FAILED
}
