/*
 * Singleton AnalyticsEvent named personal_account_selected, with change_account as second
 * argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object PersonalAccountSelectedEvent : AnalyticsEvent("personal_account_selected", "change_account")
