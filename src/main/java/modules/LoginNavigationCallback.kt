package modules

import app.navigation.NavigationParams
import loginnavigation.LoginNavigator

/** What the post-login flow calls to send the user back to login (after a failed login, say). */
class LoginNavigationCallback(private val loginNavigator: LoginNavigator) : suspend (NavigationParams?) -> Unit {

    override suspend fun invoke(params: NavigationParams?) = loginNavigator.goToLogin(params)
}
