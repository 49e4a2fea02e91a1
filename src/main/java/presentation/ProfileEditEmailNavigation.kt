package presentation

import app.profile.UserProfileNavigator

/**
 * From the profile to editing the e-mail address.
 */
class ProfileEditEmailNavigation(private val coordinator: UserProfileNavigator) : () -> Unit {
    override fun invoke() {
        coordinator.goToUserEmailEntry()
    }
}
