package presentation

import app.booking.BookingState
import app.history.navigation.HistoryCoordinator
import result.ActionResult

/** "Add to calendar" on the prebooking details: the ride goes into the device calendar. */
class BookingDetailsCancelledNavigation(private val coordinator: HistoryCoordinator) : (BookingState) -> ActionResult {
    override fun invoke(rideInfo: BookingState): ActionResult = coordinator.createRideDetailsState(rideInfo)
}
