package app.presentation.elnovia

/**
 * A booked ride after booking: following it on the map, and putting a pre-booked ride in the
 * device calendar.
 */
interface ElnoViaFlow {

    fun trackRide(rideId: String)

    /** Returns false when no calendar app could take the event. */
    fun addToCalendar(title: String, address: String?, pickupTimeMillis: Long): Boolean
}
