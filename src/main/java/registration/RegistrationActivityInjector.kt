package registration

import com.belronex.passengerapp.presentation.profile.presentation.ProfileActivity

/**
 * Field injection for the user profile screens: the activity component implements it, and the activity's base casts
 * its generated component to it.
 */
interface RegistrationActivityInjector {
    fun injectProfileActivity(activity: ProfileActivity)
}
