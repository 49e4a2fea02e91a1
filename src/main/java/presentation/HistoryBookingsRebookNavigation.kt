package presentation

import app.booking.Booking2
import app.history.navigation.HistoryCoordinator

/**
 * A ride of the past rides tab that is over (it has a date and can no longer be tracked) was tapped:
 * its details and receipt open.
 */
class HistoryBookingsRebookNavigation(private val coordinator: HistoryCoordinator) : (Booking2) -> Unit {
    override fun invoke(booking: Booking2) = coordinator.goToHistoryDetails(booking)
}
