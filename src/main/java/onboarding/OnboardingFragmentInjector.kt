package onboarding

import com.belronex.passengerapp.presentation.onboarding.presentation.email.OnboardingEmailFragment
import com.belronex.passengerapp.presentation.onboarding.presentation.names.OnboardingNameFragment
import com.belronex.passengerapp.presentation.onboarding.presentation.tc.OnboardingTermsAndConditionsFragment

/**
 * The fragment component is cast to this interface to inject the onboarding step fragments. The
 * payment method fragment injects itself through app.onboarding.payment.FragmentInjector.
 */
interface OnboardingFragmentInjector {
    fun injectOnboardingNameFragment(fragment: OnboardingNameFragment)
    fun injectOnboardingEmailFragment(fragment: OnboardingEmailFragment)
    fun injectOnboardingTermsAndConditionsFragment(fragment: OnboardingTermsAndConditionsFragment)
}
