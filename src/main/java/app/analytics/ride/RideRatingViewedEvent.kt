/*
 * Singleton analytics event ride_rating_viewed, context ride_rating, no property.
 */
package app.analytics.ride

import analytics.AnalyticsEvent

object RideRatingViewedEvent: AnalyticsEvent(
    name = "ride_rating_viewed",
    context = "ride_rating"
)
