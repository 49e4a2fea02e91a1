/*
 * Singleton analytics event enter_name_viewed, passing "enter_name" as second argument.
 */
package analytics.events2

import analytics.AnalyticsEvent

object EnterNameViewedEvent :
    AnalyticsEvent("enter_name_viewed", "enter_name")
