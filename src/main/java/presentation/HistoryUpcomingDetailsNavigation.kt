package presentation

import app.booking.Booking2
import app.history.navigation.HistoryCoordinator

/** A booking of the upcoming rides tab whose status is missing or not known was tapped: its ride details open with what is known. */
class HistoryUpcomingDetailsNavigation(private val coordinator: HistoryCoordinator) : (Booking2) -> Unit {
    override fun invoke(booking: Booking2) = coordinator.openRideDetails(booking)
}
