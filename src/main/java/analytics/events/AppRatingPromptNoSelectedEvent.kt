package analytics.events

import analytics.AnalyticsEvent

/**
 * "No" on the app-rating prompt; grouped with the ride_rating events that lead to the prompt.
 */
object AppRatingPromptNoSelectedEvent : AnalyticsEvent("app_rating_prompt_no_selected", "ride_rating")
