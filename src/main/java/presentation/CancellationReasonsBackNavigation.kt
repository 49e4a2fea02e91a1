package presentation

import app.history.navigation.HistoryCoordinator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The cancellation reasons sheet is closed: back to the prebooking details. */
class CancellationReasonsBackNavigation(private val coordinator: HistoryCoordinator) : suspend () -> Unit {
    // navigateBack must run on the UI thread; the view model calls this from an IO coroutine.
    override suspend fun invoke() = withContext(Dispatchers.Main) { coordinator.onBackFromCancellationReasons() }
}
