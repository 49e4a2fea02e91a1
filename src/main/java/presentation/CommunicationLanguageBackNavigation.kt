package presentation

import app.profile.UserProfileNavigator

/**
 * From the communication language screen back to the profile.
 */
class CommunicationLanguageBackNavigation(private val coordinator: UserProfileNavigator) : () -> Unit {
    override fun invoke() {
        coordinator.goBackToUserProfile()
    }
}
