package profile.username

import com.belronex.passengerapp.presentation.profile.presentation.username.EditNamesFragment

/**
 * Field injection for the edit-names screen: the fragment component implements it, and the fragment's base casts
 * its generated component to it.
 */
interface EditNamesFragmentInjector {
    fun injectEditNamesFragment(fragment: EditNamesFragment)
}
