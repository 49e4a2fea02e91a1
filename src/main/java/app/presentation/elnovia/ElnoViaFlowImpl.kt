/*
 * Carries out the after-booking actions by handing them to navigators: tracking opens the ride by
 * its id, and a calendar entry goes to the calendar navigator with no description.
 */
package app.presentation.elnovia

import app.context.ContextProvider
import app.domain.bookinggateway.BookingGateway
import app.navigation.CalendarNavigator
import app.navigation.elnovia.ElnoViaFlowNavigator

class ElnoViaFlowImpl(
    private val contextProvider: ContextProvider,
    private val elnoViaFlowNavigator: ElnoViaFlowNavigator,
    private val updateCurrentBookingUseCase: BookingGateway,
    private val calendarNavigator: CalendarNavigator
) : ElnoViaFlow {

    override fun trackRide(rideId: String) {
        elnoViaFlowNavigator.openRide(rideId)
    }

    /**
     * Example: a pickup at 1,000,000 ms gives an event that ends at 2,800,000 ms. The calendar
     * navigator's boolean is passed back unchanged.
     */
    override fun addToCalendar(title: String, address: String?, pickupTimeMillis: Long): Boolean =
        calendarNavigator.addEvent(
            title = title,
            description = null,
            location = address,
            beginMillis = pickupTimeMillis,
            endMillis = pickupTimeMillis + EVENT_LENGTH_MILLIS
        )

    private companion object {
        /** A ride is put in the calendar as a half-hour event. */
        const val EVENT_LENGTH_MILLIS = 30 * 60 * 1000L
    }
}
