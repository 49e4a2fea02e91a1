package booking

/**
 * Where a booking stands, from waiting for confirmation through the ride to its end. Server
 * statuses the app does not know become UNKNOWN.
 */
enum class DomainBookingStatus {
    REQUIRES_BOOKING_CONFIRMATION,
    UPCOMING_BOOKING,
    ASSIGNING_DRIVER,
    PICKING_UP,
    ARRIVED_AT_PICKUP,
    DROPPING_OFF,
    COMPLETED,
    CANCELLED,
    UNKNOWN
}
