package presentation

import app.history.navigation.HistoryCoordinator

/** The cancellation reasons sheet is closed: back to the prebooking details. */
class CancellationReasonsBackNavigation(private val coordinator: HistoryCoordinator) : () -> Unit {
    override fun invoke() = coordinator.onBackFromCancellationReasons()
}
