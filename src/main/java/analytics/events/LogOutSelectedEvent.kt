/*
 * Singleton AnalyticsEvent named log_out_selected, with user_profile as second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object LogOutSelectedEvent : AnalyticsEvent("log_out_selected", "user_profile")
