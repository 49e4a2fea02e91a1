package analytics.events

import analytics.AnalyticsEvent

/**
 * The app-rating prompt was asked for after a ride rating; logged on ride_rating.
 */
object AppRatingPromptRequestedEvent : AnalyticsEvent("app_rating_prompt_requested", "ride_rating")
