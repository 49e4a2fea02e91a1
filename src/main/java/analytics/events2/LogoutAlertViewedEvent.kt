/*
 * Singleton analytics event logout_alert_viewed, passing "login" as second argument.
 */
package analytics.events2

import analytics.AnalyticsEvent

object LogoutAlertViewedEvent :
    AnalyticsEvent("logout_alert_viewed", "login")
