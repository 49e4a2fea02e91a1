/*
 * Singleton analytics event ride_tip_saved, context ride_tip, no property.
 */
package app.analytics.ride

import analytics.AnalyticsEvent

object RideTipSavedEvent: AnalyticsEvent(
    name = "ride_tip_saved",
    context = "ride_tip"
)
