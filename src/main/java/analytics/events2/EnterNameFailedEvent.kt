/*
 * Singleton analytics event enter_name_failed, passing "enter_name" as second argument.
 */
package analytics.events2

import analytics.AnalyticsEvent

object EnterNameFailedEvent :
    AnalyticsEvent("enter_name_failed", "enter_name")
