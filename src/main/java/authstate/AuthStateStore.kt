package authstate

import app.result.Result

/**
 * The stored "unauthorized" flag: true once the server has refused the access token, until new
 * tokens are saved.
 */
interface AuthStateStore {
    fun get(): Result<Boolean>

    fun set(unauthorized: Boolean)
}
