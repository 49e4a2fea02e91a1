package auth

import com.belronex.passengerapp.presentation.login.presentation.LoginActivity

/**
 * Injects the login screen: the activity component sets its view model factory (view model id 6).
 */
interface AuthActivityInjector {
    fun injectLoginActivity(activity: LoginActivity)
}
