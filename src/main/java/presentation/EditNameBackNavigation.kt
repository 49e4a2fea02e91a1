package presentation

import app.profile.UserProfileNavigator

/**
 * The names screen is left without saving: back to the profile.
 */
class EditNameBackNavigation(private val coordinator: UserProfileNavigator) : () -> Unit {
    override fun invoke() {
        coordinator.goBackToUserProfile()
    }
}
