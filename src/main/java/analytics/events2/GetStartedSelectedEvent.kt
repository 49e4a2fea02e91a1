/*
 * Singleton analytics event get_started_selected, passing "login" as second argument.
 */
package analytics.events2

import analytics.AnalyticsEvent

object GetStartedSelectedEvent :
    AnalyticsEvent("get_started_selected", "login")
