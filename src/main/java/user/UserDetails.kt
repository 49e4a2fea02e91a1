package user

import java.util.Locale

/**
 * The names a user enters for their profile; the onboarding names form fills it as the user types.
 * Read from the server, it also carries the profile's e-mail address and phone number, and its
 * [locale] is the communication language (null when the profile names none).
 */
data class UserDetails(
    var firstName: String = "",
    var lastName: String = "",
    var locale: Locale? = null,
    val email: String = "",
    val phoneNumber: String = "",
)
