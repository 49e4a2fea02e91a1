/*
 * Singleton analytics event onboarding_terms_conditions_selected, passing
 * "onboarding_terms_conditions" as second argument.
 */
package analytics.events2

import analytics.AnalyticsEvent

object OnboardingTermsConditionsSelectedEvent :
    AnalyticsEvent("onboarding_terms_conditions_selected", "onboarding_terms_conditions")
