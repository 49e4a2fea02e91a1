/*
 * Singleton analytics event cancel_ride_dialog_viewed, context long_waiting_time, no property.
 */
package app.analytics.ride

import analytics.AnalyticsEvent

object LongWaitingCancelRideDialogViewedEvent: AnalyticsEvent(
    name = "cancel_ride_dialog_viewed",
    context = "long_waiting_time"
)
