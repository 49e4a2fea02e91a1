package navigation

import app.history.navigation.HistoryCoordinator

/**
 * What the ride details screen does when it is dismissed: back to the history list.
 */
class HistoryDetailsNavigation(private val coordinator: HistoryCoordinator) : () -> Unit {
    override fun invoke() = coordinator.navigateBack()
}
