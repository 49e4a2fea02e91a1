/*
 * Singleton analytics event ride_rating_submit_succeeded, context ride_rating, no property.
 */
package app.analytics.ride

import analytics.AnalyticsEvent

object RideRatingSubmitSucceededEvent: AnalyticsEvent(
    name = "ride_rating_submit_succeeded",
    context = "ride_rating"
)
