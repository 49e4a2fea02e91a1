package presentation

import app.booking.Booking2
import app.history.navigation.HistoryCoordinator

/**
 * A prebooking of the upcoming rides tab (it has a date and is not under way) was tapped: its
 * prebooking details open (add to calendar, cancel).
 */
class HistoryUpcomingRebookNavigation(private val coordinator: HistoryCoordinator) : (Booking2) -> Unit {
    override fun invoke(booking: Booking2) = coordinator.goToHistoryPrebookingDetails(booking)
}
