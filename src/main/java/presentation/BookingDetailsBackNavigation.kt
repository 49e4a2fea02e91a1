package presentation

import app.history.navigation.HistoryCoordinator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Back from the prebooking details: returns to the ride history. */
class BookingDetailsBackNavigation(private val coordinator: HistoryCoordinator) : suspend () -> Unit {
    // navigateBack must run on the UI thread; the view model calls this from an IO coroutine.
    override suspend fun invoke() = withContext(Dispatchers.Main) { coordinator.navigateBack() }
}
