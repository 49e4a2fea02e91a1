package presentation

import app.history.navigation.HistoryCoordinator

/** Back from the prebooking details: returns to the ride history. */
class BookingDetailsBackNavigation(private val coordinator: HistoryCoordinator) : suspend () -> Unit {
    override suspend fun invoke() = coordinator.onBackFromHistoryConfirmation()
}
