/*
 * Singleton AnalyticsEvent named give_fleet_feedback_selected, with about as second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object GiveFleetFeedbackSelectedEvent : AnalyticsEvent("give_fleet_feedback_selected", "about")
