package presentation

import app.profile.UserProfileNavigator

/**
 * The e-mail screen is left without saving: back to the profile.
 */
class EditEmailBackNavigation(private val coordinator: UserProfileNavigator) : () -> Unit {
    override fun invoke() {
        coordinator.goBackToUserProfile()
    }
}
