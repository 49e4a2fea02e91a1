package presentation

import app.history.navigation.HistoryCoordinator

/** The prebooking was cancelled: its details close and the ride history shows again. */
class BookingDetailsCancelledNavigation(private val coordinator: HistoryCoordinator) : suspend () -> Unit {
    override suspend fun invoke() = coordinator.onBackFromHistoryConfirmation()
}
