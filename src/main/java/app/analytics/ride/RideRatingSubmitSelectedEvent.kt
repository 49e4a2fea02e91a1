/*
 * Singleton analytics event ride_rating_submit_selected, context ride_rating, no property.
 */
package app.analytics.ride

import analytics.AnalyticsEvent

object RideRatingSubmitSelectedEvent: AnalyticsEvent(
    name = "ride_rating_submit_selected",
    context = "ride_rating"
)
