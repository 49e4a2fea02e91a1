/*
 * Singleton analytics event login_viewed, passing "login" as second argument.
 */
package analytics.events2

import analytics.AnalyticsEvent

object LoginViewedEvent :
    AnalyticsEvent("login_viewed", "login")
