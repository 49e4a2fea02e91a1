package presentation

import app.history.navigation.HistoryCoordinator

/** Back arrow of the ride history: closes the history. */
class HistoryBackNavigation(private val coordinator: HistoryCoordinator) : () -> Unit {
    override fun invoke() = coordinator.closeHistory()
}
