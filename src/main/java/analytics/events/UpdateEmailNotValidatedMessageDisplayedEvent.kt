/*
 * Singleton AnalyticsEvent named update_email_not_validated_message_displayed, with user_profile
 * as second argument.
 */
package analytics.events

import analytics.AnalyticsEvent

object UpdateEmailNotValidatedMessageDisplayedEvent :
    AnalyticsEvent("update_email_not_validated_message_displayed", "user_profile")
