/*
 * Turns a booking state into a calendar insertion through CalendarNavigator and reports the
 * outcome as an ActionResult, keeping no state between calls.
 */
package app.core

import app.booking.BookingState
import app.navigation.CalendarNavigator
import errors.ErrorInfo
import result.ActionResult

/**
 * Puts a ride into the device calendar as a half-hour event at its pickup time.
 */
class RideRepository(private val calendarNavigator: CalendarNavigator) {

    fun createState(rideInfo: BookingState): ActionResult {
        // No pickup time means no start, so it fails before the calendar is touched.
        val pickupMillis = rideInfo.pickupTime?.toInstant()?.toEpochMilli()
            ?: return ActionResult.Failure(ErrorInfo("No pickup time."))
        val added = calendarNavigator.addEvent(
            title = rideInfo.title,
            description = rideInfo.description,
            location = rideInfo.pickupAddress?.description,
            beginMillis = pickupMillis,
            endMillis = pickupMillis + EVENT_LENGTH_MILLIS
        )
        return if (added) ActionResult.Success else ActionResult.Failure(ErrorInfo("No calendar app."))
    }

    private companion object {
        /**
         * 30 × 60 × 1000 = 1,800,000 ms; a pickup at 1,000,000 ms ends at 2,800,000.
         */
        const val EVENT_LENGTH_MILLIS = 30 * 60 * 1000L
    }
}
