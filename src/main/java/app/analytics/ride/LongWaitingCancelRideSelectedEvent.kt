/*
 * Singleton analytics event cancel_ride_selected, context long_waiting_time, no property.
 */
package app.analytics.ride

import analytics.AnalyticsEvent

object LongWaitingCancelRideSelectedEvent: AnalyticsEvent(
    name = "cancel_ride_selected",
    context = "long_waiting_time"
)
