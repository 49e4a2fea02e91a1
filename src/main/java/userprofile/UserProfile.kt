package userprofile

/**
 * The signed-in user's profile: names and e-mail address.
 */
data class UserProfile(
    val firstName: String,
    val lastName: String,
    val email: String
)
