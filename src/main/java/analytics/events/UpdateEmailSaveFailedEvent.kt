/*
 * Singleton AnalyticsEvent named update_email_save_failed, with user_profile as second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object UpdateEmailSaveFailedEvent : AnalyticsEvent("update_email_save_failed", "user_profile")
