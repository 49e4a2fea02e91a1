/*
 * Singleton analytics event ride_rating_submit_failed, context ride_rating, no property.
 */
package app.analytics.ride

import analytics.AnalyticsEvent

object RideRatingSubmitFailedEvent: AnalyticsEvent(
    name = "ride_rating_submit_failed",
    context = "ride_rating"
)
