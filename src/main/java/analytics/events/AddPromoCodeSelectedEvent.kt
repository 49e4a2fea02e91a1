/*
 * Singleton AnalyticsEvent named add_promo_code_selected, with promo_code_dashboard as second
 * argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object AddPromoCodeSelectedEvent : AnalyticsEvent("add_promo_code_selected", "promo_code_dashboard")
