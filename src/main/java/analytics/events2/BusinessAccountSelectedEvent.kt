/*
 * Singleton analytics event business_account_selected, passing "login" as second argument.
 */
package analytics.events2

import analytics.AnalyticsEvent

object BusinessAccountSelectedEvent :
    AnalyticsEvent("business_account_selected", "login")
