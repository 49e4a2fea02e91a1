/*
 * Singleton AnalyticsEvent named update_email_validated_message_displayed, with user_profile as
 * second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object UpdateEmailValidatedMessageDisplayedEvent :
    AnalyticsEvent("update_email_validated_message_displayed", "user_profile")
