package presentation

import app.history.navigation.HistoryCoordinator

/** "Cancel" on the prebooking details: asks for the cancellation reason first. */
class BookingDetailsReasonsNavigation(private val coordinator: HistoryCoordinator) : suspend () -> Unit {
    override suspend fun invoke() = coordinator.goToHistoryConfirmationCancellationReasons()
}
