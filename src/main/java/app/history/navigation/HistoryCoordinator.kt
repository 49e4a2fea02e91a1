package app.history.navigation

import app.booking.Booking2
import app.booking.BookingState
import app.core.BaseCoordinator
import result.ActionResult

/**
 * Navigation actions for ride history; the suspend methods must be called from a coroutine.
 */
interface HistoryCoordinator :BaseCoordinator{
    suspend fun goToElnoVia(activeRide: Booking2)
    suspend fun openHistoryFilter()
    fun closeHistory()
    fun showEmptyState()
    fun openRideDetails(summary: Booking2)
    fun openReceipt(summary: Booking2)
    fun createRideDetailsState(rideInfo: BookingState): ActionResult
    suspend fun openHelpCenter()
    fun navigateBack()
    suspend fun goToHistoryConfirmationCancellationReasons()
    suspend fun onBackFromHistoryConfirmation()

    /** The cancellation reasons sheet was closed: back to the prebooking it was opened from. */
    fun onBackFromCancellationReasons() = navigateBack()

    /** Ends the history flow: its screen is closed, as closeHistory does. */
    fun end() = closeHistory()

    /** A past ride of the history: opens its details and receipt. */
    fun goToHistoryDetails(booking: Booking2) = openRideDetails(booking)

    /** An upcoming prebooking of the history: opens its details (add to calendar, cancel). */
    fun goToHistoryPrebookingDetails(booking: Booking2)

    /** Back from a ride's details to the history list. */
    fun onBackFromHistoryDetails() = navigateBack()
}
