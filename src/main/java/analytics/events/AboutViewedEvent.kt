/*
 * Singleton AnalyticsEvent named about_viewed, with about as its second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object AboutViewedEvent : AnalyticsEvent("about_viewed", "about")
