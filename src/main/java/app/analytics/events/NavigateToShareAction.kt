package app.analytics.events

import analytics.AnalyticsEvent

/** The prebooking confirmation was shown (sent each time the screen is refreshed). */
object NavigateToShareAction : AnalyticsEvent(name = "prebook_confirmation_viewed", context = "prebook_confirmation")
