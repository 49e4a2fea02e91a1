/*
 * Singleton AnalyticsEvent whose second argument is user_profile; the name string is used exactly
 * as written.
 */
package analytics.events

import analytics.AnalyticsEvent

object ResendVerificationEmailSelectedEvent :
    AnalyticsEvent("resend_verificaton_email_selected", "user_profile")
