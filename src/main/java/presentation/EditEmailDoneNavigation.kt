package presentation

import app.profile.UserProfileNavigator

/**
 * The e-mail address was saved: back to the profile.
 */
class EditEmailDoneNavigation(private val coordinator: UserProfileNavigator) : () -> Unit {
    override fun invoke() {
        coordinator.goBackToUserProfile()
    }
}
