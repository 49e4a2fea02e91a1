/*
 * Singleton AnalyticsEvent named call_taxi_company_selected, with side_menu as second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object CallTaxiCompanySelectedEvent : AnalyticsEvent("call_taxi_company_selected", "side_menu")
