/*
 * Singleton analytics event onboarding_terms_conditions_viewed, passing
 * "onboarding_terms_conditions" as second argument.
 */
package analytics.events2

import analytics.AnalyticsEvent

object OnboardingTermsConditionsViewedEvent :
    AnalyticsEvent("onboarding_terms_conditions_viewed", "onboarding_terms_conditions")
