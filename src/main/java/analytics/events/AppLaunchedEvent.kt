package analytics.events

import analytics.AnalyticsEvent

/**
 * The launcher came to the foreground, that is the app was opened (icon, notification or link).
 */
object AppLaunchedEvent : AnalyticsEvent(name = "app_launched", context = "launcher")
