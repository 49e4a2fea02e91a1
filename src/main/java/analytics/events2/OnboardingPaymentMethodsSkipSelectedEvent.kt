/*
 * Singleton analytics event onboarding_payment_methods_skip_selected, passing
 * "onboarding_payment_methods" as second argument.
 */
package analytics.events2

import analytics.AnalyticsEvent

object OnboardingPaymentMethodsSkipSelectedEvent :
    AnalyticsEvent("onboarding_payment_methods_skip_selected", "onboarding_payment_methods")
