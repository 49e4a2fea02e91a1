package onboarding

import com.belronex.passengerapp.presentation.onboarding.presentation.OnboardingActivity

/**
 * The activity component is cast to this interface to inject the onboarding activity.
 */
interface OnboardingActivityInjector {
    fun injectOnboardingActivity(activity: OnboardingActivity)
}
