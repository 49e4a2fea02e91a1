/*
 * Singleton analytics event onboarding_payment_methods_card_selected, passing
 * "onboarding_payment_methods" as second argument.
 */
package analytics.events2

import analytics.AnalyticsEvent

object OnboardingPaymentMethodsCardSelectedEvent :
    AnalyticsEvent("onboarding_payment_methods_card_selected", "onboarding_payment_methods")
