package token

/**
 * The tokens of a signed-in session, as the sign-in service issues them: the bearer token sent with
 * every call, and the refresh token that gets a new pair when the bearer token expires.
 */
data class Tokens(
    val accessToken: String,
    val refreshToken: String,
    /** Seconds the access token is valid for from [issuedAt]; 0 when the service did not say. */
    val expiresIn: Long = 0,
    /** Epoch milliseconds when the pair was received. */
    val issuedAt: Long = System.currentTimeMillis(),
)
