/*
 * Singleton analytics event ride_tip_viewed, context ride_tip, no property.
 */
package app.analytics.ride

import analytics.AnalyticsEvent

object RideTipViewedEvent: AnalyticsEvent(
    name = "ride_tip_viewed",
    context = "ride_tip"
)
