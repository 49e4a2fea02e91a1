/*
 * Hilt entry point: InjectableFragment casts the generated fragment component to this interface to
 * inject members into an OnboardingPaymentMethodFragment.
 */
package app.onboarding.payment;

import com.belronex.passengerapp.presentation.onboarding.presentation.paymentmethod.OnboardingPaymentMethodFragment;

public interface FragmentInjector {
    void injectOnboardingPaymentMethodFragment(OnboardingPaymentMethodFragment onboardingPaymentMethodFragment);
}
