package analytics.events

import analytics.AnalyticsEvent

/**
 * The app-rating prompt was shown; pairs with the requested event on ride_rating.
 */
object AppRatingPromptTriggerSucceededEvent : AnalyticsEvent("app_rating_prompt_trigger_succeeded", "ride_rating")
