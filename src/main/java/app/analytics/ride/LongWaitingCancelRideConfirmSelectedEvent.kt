/*
 * Singleton analytics event cancel_ride_confirm_selected, context long_waiting_time, no property.
 */
package app.analytics.ride

import analytics.AnalyticsEvent

object LongWaitingCancelRideConfirmSelectedEvent: AnalyticsEvent(
    name = "cancel_ride_confirm_selected",
    context = "long_waiting_time"
)
