/*
 * Singleton analytics event enter_email_submit_selected, passing "enter_email" as second argument.
 */
package analytics.events2

import analytics.AnalyticsEvent

object EnterEmailSubmitSelectedEvent :
    AnalyticsEvent("enter_email_submit_selected", "enter_email")
