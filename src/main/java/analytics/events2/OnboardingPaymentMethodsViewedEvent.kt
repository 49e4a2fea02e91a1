/*
 * Singleton analytics event onboarding_payment_methods_viewed, passing
 * "onboarding_payment_methods" as second argument.
 */
package analytics.events2

import analytics.AnalyticsEvent

object OnboardingPaymentMethodsViewedEvent :
    AnalyticsEvent("onboarding_payment_methods_viewed", "onboarding_payment_methods")
