/*
 * Singleton AnalyticsEvent named update_communication_language_save_selected, with
 * update_communication_language as second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object UpdateCommunicationLanguageSaveSelectedEvent :
    AnalyticsEvent("update_communication_language_save_selected", "update_communication_language")
