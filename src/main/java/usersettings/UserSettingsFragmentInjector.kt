package usersettings

import com.belronex.passengerapp.presentation.settings.presentation.usersettings.UserSettingsFragment

/**
 * Field injection for the user settings screen: the fragment component implements it, and the fragment's base casts
 * its generated component to it.
 */
interface UserSettingsFragmentInjector {
    fun injectUserSettingsFragment(fragment: UserSettingsFragment)
}
