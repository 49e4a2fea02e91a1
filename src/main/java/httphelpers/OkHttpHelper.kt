package httphelpers

import accesstoken.AccessTokenStore
import app.result.Result

/** Gives the auth interceptor the access token of the current session. */
class OkHttpHelper(
    private val sessionDataSource: AccessTokenStore
) : AccessTokenStore {

    override fun get(): Result<String> = sessionDataSource.get()
}
