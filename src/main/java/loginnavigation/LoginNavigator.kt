package loginnavigation

import app.navigation.FlowNavigator
import app.navigation.LauncherFlowCoordinatorImpl
import app.navigation.NavigationParams

/** Opens the login flow, in place of the screens open now. */
class LoginNavigator(private val flowNavigator: FlowNavigator) {

    suspend fun goToLogin(params: NavigationParams? = null) {
        flowNavigator.navigate(LauncherFlowCoordinatorImpl.LOGIN_ACTIVITY, params)
        flowNavigator.finish()
    }
}
