package profile.email

import com.belronex.passengerapp.presentation.profile.presentation.useremail.EmailFragment

/**
 * Field injection for the e-mail screen of the profile: the fragment component implements it, and the fragment's base casts
 * its generated component to it.
 */
interface EditEmailFragmentInjector {
    fun injectEmailFragment(fragment: EmailFragment)
}
