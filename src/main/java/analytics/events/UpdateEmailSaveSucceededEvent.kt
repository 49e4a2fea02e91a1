/*
 * Singleton AnalyticsEvent named update_email_save_succeeded, with user_profile as second
 * argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object UpdateEmailSaveSucceededEvent : AnalyticsEvent("update_email_save_succeeded", "user_profile")
