package presentation

import app.history.navigation.HistoryCoordinator

/** The prebooking was cancelled (the user confirmed "Cancel"): the sheet asking for the reason opens. */
class BookingDetailsReasonsNavigation(private val coordinator: HistoryCoordinator) : suspend () -> Unit {
    override suspend fun invoke() = coordinator.goToHistoryConfirmationCancellationReasons()
}
