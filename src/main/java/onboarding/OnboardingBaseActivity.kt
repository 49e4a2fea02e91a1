package onboarding

import androidx.fragment.app.Fragment
import app.di3.BaseViewModelActivity
import app.ui.ViewModelBase
import com.belronex.passengerapp.presentation.onboarding.presentation.OnboardingActivity
import com.belronex.passengerapp.presentation.onboarding.presentation.email.OnboardingEmailFragment
import com.belronex.passengerapp.presentation.onboarding.presentation.names.OnboardingNameFragment
import com.belronex.passengerapp.presentation.onboarding.presentation.tc.OnboardingTermsAndConditionsFragment
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Base of the onboarding activity: creates its activity component lazily from the application's
 * component, injects the activity before it is created and injects each step fragment when the
 * fragment attaches (BaseViewModelFragment calls injectFragment).
 */
abstract class OnboardingBaseActivity<T : ViewModelBase>(viewModelClass: Class<T>) :
    BaseViewModelActivity<T>(viewModelClass), GeneratedComponentManagerHolder {

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentManagerLock = Any()
    private var injected = false

    /** At most one manager is created, even when two threads ask at once. */
    override fun componentManager(): ActivityComponentManager {
        componentManager?.let { return it }
        synchronized(componentManagerLock) {
            return componentManager ?: ActivityComponentManager(this).also { componentManager = it }
        }
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /** Runs before super.onCreate (see BaseViewModelActivity); injects once per instance. */
    override fun injectActivity() {
        if (!injected) {
            injected = true
            (generatedComponent() as OnboardingActivityInjector).injectOnboardingActivity(this as OnboardingActivity)
        }
    }

    /** Fragments of other types get nothing here; the payment method fragment injects itself. */
    override fun injectFragment(fragment: Fragment) {
        val injector by lazy { FragmentComponentManager(fragment).generatedComponent() as OnboardingFragmentInjector }
        when (fragment) {
            is OnboardingNameFragment -> injector.injectOnboardingNameFragment(fragment)
            is OnboardingEmailFragment -> injector.injectOnboardingEmailFragment(fragment)
            is OnboardingTermsAndConditionsFragment -> injector.injectOnboardingTermsAndConditionsFragment(fragment)
        }
    }
}
