package profilenavigation

import app.navigation.FlowNavigator
import app.navigation.NavigationParams

/**
 * Opens the profile screens as flows of their own.
 */
class ProfileNavigator(private val flowNavigator: FlowNavigator) {

    /** The user's profile (names, e-mail, language). */
    fun openProfile(params: NavigationParams? = null) = flowNavigator.navigate(PROFILE, params)

    /** The onboarding steps the user still has to do (names, e-mail, terms, payment method). */
    fun openOnboarding(params: NavigationParams? = null) = flowNavigator.navigate(ONBOARDING, params)

    companion object {
        const val PROFILE = "com.belronex.passengerapp.presentation.profile.presentation.ProfileActivity"
        const val ONBOARDING = "com.belronex.passengerapp.presentation.onboarding.presentation.OnboardingActivity"
    }
}
