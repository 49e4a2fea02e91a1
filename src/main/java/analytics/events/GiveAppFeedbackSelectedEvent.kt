/*
 * Singleton AnalyticsEvent named give_app_feedback_selected, with about as second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object GiveAppFeedbackSelectedEvent : AnalyticsEvent("give_app_feedback_selected", "about")
