package app.data.userprofile

import com.google.gson.annotations.SerializedName

/** The signed-in user's profile as the server sends it. */
data class UserProfileResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("emailVerified") val emailVerified: Boolean? = null,
    @SerializedName("phoneNumber") val phoneNumber: String? = null,
    /** The communication language, as a language tag ("en", "fr"). */
    @SerializedName("language") val language: String? = null,
)

/** The names (and the communication language, as a language tag, when known) sent to change the profile. */
data class UserProfileRequest(
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("language") val language: String? = null,
)
