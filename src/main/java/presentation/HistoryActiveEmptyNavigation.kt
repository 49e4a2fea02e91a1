package presentation

import app.booking.Booking2
import app.history.navigation.HistoryCoordinator

/** A ride under way in the active rides tab was tapped: its tracking opens in the booking flow. */
class HistoryActiveEmptyNavigation(private val coordinator: HistoryCoordinator) : suspend (Booking2) -> Unit {
    override suspend fun invoke(booking: Booking2) = coordinator.goToElnoVia(booking)
}
