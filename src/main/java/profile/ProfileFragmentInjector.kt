package profile

import com.belronex.passengerapp.presentation.profile.presentation.userprofile.UserProfileFragment

/**
 * Field injection for the user profile screen: the fragment component implements it, and the fragment's base casts
 * its generated component to it.
 */
interface ProfileFragmentInjector {
    fun injectUserProfileFragment(fragment: UserProfileFragment)
}
