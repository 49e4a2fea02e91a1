/*
 * Singleton AnalyticsEvent named add_promo_code_failed, with promo_code_dashboard as second
 * argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object AddPromoCodeFailedEvent : AnalyticsEvent("add_promo_code_failed", "promo_code_dashboard")
