/*
 * Logs the destination-selected analytics event through the view model's event logger.
 */
package booking.presentation

import analytics.events.SetDestinationSelectedBookingEvent

internal suspend inline fun BookingViewModel.onDestinationMarkerClickedCoroutine() {
    eventLogger.track(SetDestinationSelectedBookingEvent)
}
