/*
 * Singleton AnalyticsEvent named update_communication_language_viewed, with
 * update_communication_language as second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object UpdateCommunicationLanguageViewedEvent :
    AnalyticsEvent("update_communication_language_viewed", "update_communication_language")
