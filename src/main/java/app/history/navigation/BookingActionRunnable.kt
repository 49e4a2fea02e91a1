package app.history.navigation

import android.os.Bundle
import app.booking.Booking2
import com.sixfiveninetaxis.passengerapp.R

/**
 * Opens a ride of the history list on the UI thread: 0 its receipt, 1 its details, 2 the details of
 * an upcoming prebooking.
 */
class BookingActionRunnable(
    private val booking: Booking2,
    private val coordinator: HistoryCoordinatorImpl,
    private val action: Int
) : Runnable {

    override fun run() {
        val args = Bundle().apply { putString("bookingId", booking.id ?: booking.rideId) }
        val destination = when (action) {
            0 -> R.id.nav_graph_history_action_receipt
            2 -> R.id.nav_graph_history_action_prebooking
            else -> R.id.nav_graph_history_action_details
        }
        coordinator.findNavController()?.navigate(destination, args)
    }
}
