package analytics.events

import analytics.AnalyticsEvent

/**
 * "Yes" on the app-rating prompt; grouped with the ride_rating events that lead to the prompt.
 */
object AppRatingPromptYesSelectedEvent : AnalyticsEvent("app_rating_prompt_yes_selected", "ride_rating")
