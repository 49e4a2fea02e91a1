/*
 * Singleton AnalyticsEvent named log_out_failed, with user_profile as second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object LogOutFailedEvent : AnalyticsEvent("log_out_failed", "user_profile")
