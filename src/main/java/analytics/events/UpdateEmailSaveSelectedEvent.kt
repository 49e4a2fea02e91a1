/*
 * Singleton AnalyticsEvent named update_email_save_selected, with user_profile as second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object UpdateEmailSaveSelectedEvent : AnalyticsEvent("update_email_save_selected", "user_profile")
