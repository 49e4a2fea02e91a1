/*
 * Singleton AnalyticsEvent named business_account_selected, with change_account as second
 * argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object BusinessAccountSelectedEvent : AnalyticsEvent("business_account_selected", "change_account")
