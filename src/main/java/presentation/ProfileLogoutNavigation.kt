package presentation

import app.navigation.FlowNavigator
import app.navigation.LauncherFlowCoordinatorImpl
import app.profile.UserProfileNavigator

/**
 * The user logged out: the login screen opens and the profile flow is closed.
 */
class ProfileLogoutNavigation(
    private val coordinator: UserProfileNavigator,
    private val flowNavigator: FlowNavigator,
) : () -> Unit {
    override fun invoke() {
        flowNavigator.navigate(LauncherFlowCoordinatorImpl.LOGIN_ACTIVITY)
        coordinator.dismissProfile()
    }
}
