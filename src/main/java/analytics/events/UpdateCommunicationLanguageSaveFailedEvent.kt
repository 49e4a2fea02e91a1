/*
 * Singleton AnalyticsEvent named update_communication_language_save_failed, with
 * update_communication_language as second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object UpdateCommunicationLanguageSaveFailedEvent :
    AnalyticsEvent("update_communication_language_save_failed", "update_communication_language")
