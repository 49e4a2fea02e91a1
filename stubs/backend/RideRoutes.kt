/*
 * Stands for: the dispatch side of the booking service, which moves a placed ride through its
 * statuses as the fleet works on it: searching for a driver (assigning or waiting for
 * confirmation), a driver assigned and on the way, arrived, the passenger on board, ended (or
 * cancelled while no driver took it). The app
 * reads each ride through the history endpoints (HistoryRoutes: the active bookings, one booking,
 * cancelling it); here only a test's own call moves the ride on, no clock does.
 */
package backend

import java.time.OffsetDateTime
import java.util.UUID

class RideRoutes(private val state: BackendState) {

    /**
     * A ride of [accountId] just booked: it searches for a driver, the short way ("ASSIGNING_DRIVER")
     * or waiting for the fleet to confirm it ("WAITING_CONFIRMATION"), with the account's default tip.
     */
    fun book(accountId: String, pickup: String, destination: String, waitingType: String = "ASSIGNING_DRIVER"): BackendBooking {
        val booking = BackendBooking(UUID.randomUUID().toString(), accountId, "ASSIGNING_DRIVER", OffsetDateTime.now().toString(),
            pickup, destination, rideId = UUID.randomUUID().toString())
        booking.waitingType = waitingType
        booking.tipPercentage = state.tipsAndRatings.settingsOf(accountId).defaultTipPercentage ?: 0
        state.bookings[booking.id] = booking
        return booking
    }

    /** A driver takes the ride and drives to the pickup from [latitude], [longitude]. */
    fun assignDriver(bookingId: String, name: String, phone: String, vehicleModel: String, plate: String, latitude: Double, longitude: Double) {
        val booking = ride(bookingId)
        synchronized(booking) {
            require(booking.status == "ASSIGNING_DRIVER") { "booking $bookingId is ${booking.status}" }
            booking.driverName = name
            booking.driverPhone = phone
            booking.vehicleModel = vehicleModel
            booking.vehiclePlate = plate
            booking.driverPosition = latitude to longitude
            booking.status = "PICKING_UP"
        }
    }

    /** No driver takes the ride: the server cancels it. */
    fun cancel(bookingId: String) {
        val booking = ride(bookingId)
        synchronized(booking) {
            require(booking.status == "ASSIGNING_DRIVER") { "booking $bookingId is ${booking.status}" }
            booking.status = "CANCELLED"
        }
    }

    /** The assigned driver is now at [latitude], [longitude]. */
    fun moveDriver(bookingId: String, latitude: Double, longitude: Double) {
        val booking = ride(bookingId)
        require(booking.driverName != null) { "booking $bookingId has no driver" }
        booking.driverPosition = latitude to longitude
    }

    /** The ride moves on: the driver arrived, the passenger is on board, the ride ended. */
    fun advance(bookingId: String) {
        val booking = ride(bookingId)
        synchronized(booking) {
            booking.status = NEXT[booking.status] ?: throw IllegalArgumentException("booking $bookingId is ${booking.status}")
        }
    }

    private fun ride(bookingId: String) = requireNotNull(state.bookings[bookingId]) { "no booking $bookingId" }

    private companion object {
        val NEXT = mapOf("PICKING_UP" to "ARRIVED_AT_PICKUP", "ARRIVED_AT_PICKUP" to "DROPPING_OFF", "DROPPING_OFF" to "COMPLETED")
    }
}
