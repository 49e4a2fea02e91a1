/*
 * Singleton AnalyticsEvent named update_communication_language_save_succeeded, with
 * update_communication_language as second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object UpdateCommunicationLanguageSaveSucceededEvent :
    AnalyticsEvent("update_communication_language_save_succeeded", "update_communication_language")
