package presentation

import app.booking.Booking2
import app.history.navigation.HistoryCoordinator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * A booking of the active rides tab is opened again in the booking flow (its ride screen). Callers
 * cannot suspend, so the coordinator runs in a coroutine of its own, off the main thread.
 */
class HistoryActiveRebookNavigation(private val coordinator: HistoryCoordinator) : (Booking2) -> Unit {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun invoke(booking: Booking2) {
        scope.launch { coordinator.goToElnoVia(booking) }
    }
}
