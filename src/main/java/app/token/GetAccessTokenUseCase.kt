package app.token

/**
 * The access token of the signed-in user, or null when nobody is signed in.
 */
interface GetAccessTokenUseCase {
    fun getAccessToken(): String?
}
