package onboarding

import androidx.fragment.app.Fragment
import app.di3.InjectedActivity
import app.ui.ViewModelBase
import com.belronex.passengerapp.presentation.onboarding.presentation.OnboardingActivity
import com.belronex.passengerapp.presentation.onboarding.presentation.email.OnboardingEmailFragment
import com.belronex.passengerapp.presentation.onboarding.presentation.names.OnboardingNameFragment
import com.belronex.passengerapp.presentation.onboarding.presentation.tc.OnboardingTermsAndConditionsFragment

/**
 * Base of the onboarding activity: its component injects the activity and each step fragment when
 * the fragment attaches (BaseViewModelFragment calls injectFragment).
 */
abstract class OnboardingBaseActivity<T : ViewModelBase>(viewModelClass: Class<T>) : InjectedActivity<T>(viewModelClass) {

    override fun inject(component: Any) =
        (component as OnboardingActivityInjector).injectOnboardingActivity(this as OnboardingActivity)

    /** Fragments of other types get nothing here; the payment method fragment injects itself. */
    override fun injectFragment(fragment: Fragment) {
        val injector by lazy { fragmentComponent(fragment) as OnboardingFragmentInjector }
        when (fragment) {
            is OnboardingNameFragment -> injector.injectOnboardingNameFragment(fragment)
            is OnboardingEmailFragment -> injector.injectOnboardingEmailFragment(fragment)
            is OnboardingTermsAndConditionsFragment -> injector.injectOnboardingTermsAndConditionsFragment(fragment)
        }
    }
}
