package settings

import com.belronex.passengerapp.presentation.tips.presentation.SetCustomTipMenuFragment
import com.belronex.passengerapp.presentation.tips.presentation.SetDefaultTipMenuFragment

/**
 * Field injection for the tip settings menus: the fragment component implements it, and the fragment's base casts
 * its generated component to it.
 */
interface SettingsFragmentInjector {
    fun injectSetDefaultTipMenuFragment(fragment: SetDefaultTipMenuFragment)
    fun injectSetCustomTipMenuFragment(fragment: SetCustomTipMenuFragment)
}
