package presentation

import app.profile.UserProfileNavigator

/**
 * The user logged out: the profile flow is closed.
 */
class ProfileLogoutNavigation(private val coordinator: UserProfileNavigator) : () -> Unit {
    override fun invoke() {
        coordinator.dismissProfile()
    }
}
