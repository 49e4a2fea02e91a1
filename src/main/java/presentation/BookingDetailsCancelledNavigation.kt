package presentation

import app.history.navigation.HistoryCoordinator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The prebooking was cancelled: its details close and the ride history shows again. */
class BookingDetailsCancelledNavigation(private val coordinator: HistoryCoordinator) : suspend () -> Unit {
    // navigateBack must run on the UI thread; the view model calls this from an IO coroutine.
    override suspend fun invoke() = withContext(Dispatchers.Main) { coordinator.navigateBack() }
}
