package presentation

import app.profile.UserProfileNavigator

/**
 * The names were saved: back to the profile.
 */
class EditNameDoneNavigation(private val coordinator: UserProfileNavigator) : () -> Unit {
    override fun invoke() {
        coordinator.goBackToUserProfile()
    }
}
