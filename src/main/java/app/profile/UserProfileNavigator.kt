package app.profile

/**
 * Navigation of the user profile: from the profile to editing the names, the e-mail address or the
 * communication language, back to the profile, and out of it.
 */
interface UserProfileNavigator {
    fun goToEditNames()
    fun goToUserEmailEntry()
    fun goToUserCommunicationLanguage()
    fun goBackToUserProfile()
    fun dismissProfile()
}
