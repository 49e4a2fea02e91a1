/*
 * Singleton AnalyticsEvent named promo_codes_dashboard_viewed, with promo_code_dashboard as second
 * argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object PromoCodesDashboardViewedEvent : AnalyticsEvent("promo_codes_dashboard_viewed", "promo_code_dashboard")
