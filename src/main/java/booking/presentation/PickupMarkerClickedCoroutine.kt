package booking.presentation

import analytics.events.SetPickupSelectedBookingEvent

/**
 * Extension on BookingViewModel; runs SetPickupSelectedBookingEvent through bookingPreferences
 * when the pickup marker is tapped.
 */
internal suspend fun BookingViewModel.onPickupMarkerClicked() {
    bookingPreferences.run(
        command = SetPickupSelectedBookingEvent
    )
}
