package logincoordinator

import app.navigation.NavigationParams
import navmodules.LoginFlowNavigator

/**
 * Navigation of the login screen. It owns no navigation itself: once the user is logged in, the
 * flow goes on through the launcher flow (onboarding or booking, whichever is due).
 */
class LoginCoordinator(private val loginFlowNavigator: LoginFlowNavigator) {

    suspend fun onLoggedIn(params: NavigationParams? = null) {
        loginFlowNavigator.start(params)
    }
}
