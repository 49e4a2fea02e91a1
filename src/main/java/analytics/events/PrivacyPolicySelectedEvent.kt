/*
 * Singleton AnalyticsEvent named privacy_policy_selected, with about as second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object PrivacyPolicySelectedEvent : AnalyticsEvent("privacy_policy_selected", "about")
