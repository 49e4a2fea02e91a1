/*
 * Singleton AnalyticsEvent named log_out_succeeded, with user_profile as second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object LogOutSucceededEvent : AnalyticsEvent("log_out_succeeded", "user_profile")
