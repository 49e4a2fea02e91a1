/*
 * Singleton AnalyticsEvent named update_email_viewed, with user_profile as second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object UpdateEmailViewedEvent : AnalyticsEvent("update_email_viewed", "user_profile")
