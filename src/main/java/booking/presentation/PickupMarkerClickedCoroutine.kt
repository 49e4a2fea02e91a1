package booking.presentation

import analytics.events.SetPickupSelectedBookingEvent

/**
 * Extension on BookingViewModel; runs SetPickupSelectedBookingEvent through eventLogger
 * when the pickup marker is tapped.
 */
internal suspend fun BookingViewModel.onPickupMarkerClicked() {
    eventLogger.track(
        event = SetPickupSelectedBookingEvent
    )
}
