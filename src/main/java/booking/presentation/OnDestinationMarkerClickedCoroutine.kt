package booking.presentation

import app.analytics.events.AnalyticBookingEvent

internal suspend inline fun BookingViewModel.onDestinationMarkerClickedCoroutine() {
    // Only records the analytics event; no booking state changes here.
    dispatcherRunner.run(AnalyticBookingEvent.SET_DESTINATION_SELECTED)
}
