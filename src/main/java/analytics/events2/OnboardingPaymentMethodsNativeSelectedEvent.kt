/*
 * Singleton analytics event onboarding_payment_methods_native_selected, passing
 * "onboarding_payment_methods" as second argument.
 */
package analytics.events2

import analytics.AnalyticsEvent

object OnboardingPaymentMethodsNativeSelectedEvent :
    AnalyticsEvent("onboarding_payment_methods_native_selected", "onboarding_payment_methods")
