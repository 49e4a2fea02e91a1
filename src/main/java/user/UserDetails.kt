package user

import java.util.Locale

/**
 * The names a user enters for their profile; the onboarding names form fills it as the user types.
 */
data class UserDetails(
    var firstName: String = "",
    var lastName: String = "",
    var locale: Locale? = null
)
