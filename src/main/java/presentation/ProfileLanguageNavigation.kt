package presentation

import app.profile.UserProfileNavigator

/**
 * From the profile to choosing the communication language.
 */
class ProfileLanguageNavigation(private val coordinator: UserProfileNavigator) : () -> Unit {
    override fun invoke() {
        coordinator.goToUserCommunicationLanguage()
    }
}
