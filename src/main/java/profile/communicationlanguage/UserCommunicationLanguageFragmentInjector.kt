package profile.communicationlanguage

import com.belronex.passengerapp.presentation.profile.presentation.usercommunicationlanguage.UserCommunicationLanguageFragment

/**
 * Field injection for the communication language screen: the fragment component implements it, and the fragment's base casts
 * its generated component to it.
 */
interface UserCommunicationLanguageFragmentInjector {
    fun injectUserCommunicationLanguageFragment(fragment: UserCommunicationLanguageFragment)
}
