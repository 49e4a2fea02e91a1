/*
 * Singleton AnalyticsEvent named user_profile_viewed, with user_profile as second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object UserProfileViewedEvent : AnalyticsEvent("user_profile_viewed", "user_profile")
