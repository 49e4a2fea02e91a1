/*
 * Singleton analytics event close_search_driver_long_waiting_selected, context long_waiting_time,
 * no property.
 */
package app.analytics.ride

import analytics.AnalyticsEvent

object LongWaitingCloseSearchDriverSelectedEvent: AnalyticsEvent(
    name = "close_search_driver_long_waiting_selected",
    context = "long_waiting_time"
)
