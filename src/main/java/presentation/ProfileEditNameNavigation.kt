package presentation

import app.profile.UserProfileNavigator

/**
 * From the profile to editing the names.
 */
class ProfileEditNameNavigation(private val coordinator: UserProfileNavigator) : () -> Unit {
    override fun invoke() {
        coordinator.goToEditNames()
    }
}
