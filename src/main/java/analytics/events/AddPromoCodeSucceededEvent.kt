/*
 * Singleton AnalyticsEvent named add_promo_code_succeeded, with promo_code_dashboard as second
 * argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object AddPromoCodeSucceededEvent : AnalyticsEvent("add_promo_code_succeeded", "promo_code_dashboard")
