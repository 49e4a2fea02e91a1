package accesstoken

import app.result.Result

/**
 * The bearer token sent with each call to the app's server.
 */
interface AccessTokenStore {
    /** The current access token; a failure when there is none. */
    fun get(): Result<String>
}
