/*
 * Singleton analytics event enter_email_viewed, passing "enter_email" as second argument.
 */
package analytics.events2

import analytics.AnalyticsEvent

object EnterEmailViewedEvent :
    AnalyticsEvent("enter_email_viewed", "enter_email")
