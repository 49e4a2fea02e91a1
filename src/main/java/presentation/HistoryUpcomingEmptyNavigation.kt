package presentation

import app.booking.Booking2
import app.history.navigation.HistoryCoordinator

/** The upcoming rides tab has nothing to open for the booking: the history shows its empty state. */
class HistoryUpcomingEmptyNavigation(private val coordinator: HistoryCoordinator) : suspend (Booking2) -> Unit {
    override suspend fun invoke(booking: Booking2) = coordinator.showEmptyState()
}
