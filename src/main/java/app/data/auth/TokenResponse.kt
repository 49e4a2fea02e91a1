package app.data.auth

import com.google.gson.annotations.SerializedName

/**
 * The token endpoint's answer. On success the tokens are set; on failure [error] names the reason
 * (for example "too_many_attempts", "challenge_expired", "corporation_does_not_exist", "invalid_grant").
 */
data class TokenResponse(
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("refresh_token") val refreshToken: String? = null,
    @SerializedName("token_type") val tokenType: String? = null,
    @SerializedName("expires_in") val expiresIn: Long? = null,
    @SerializedName("error") val error: String? = null,
)
