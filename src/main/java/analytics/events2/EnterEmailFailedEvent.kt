/*
 * Singleton analytics event enter_email_failed, passing "enter_email" as second argument.
 */
package analytics.events2

import analytics.AnalyticsEvent

object EnterEmailFailedEvent :
    AnalyticsEvent("enter_email_failed", "enter_email")
