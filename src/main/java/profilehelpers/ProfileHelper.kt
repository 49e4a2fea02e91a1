package profilehelpers

import app.result.Result
import app.storage.SessionTokenStorage
import authstate.AuthStateStore

/**
 * The "unauthorized" flag of the stored session as the auth interceptor reads and sets it: set when
 * the server turned the access token down, so the next call refreshes the tokens first.
 */
class ProfileHelper(private val sessionDataSource: SessionTokenStorage) : AuthStateStore {

    override fun get(): Result<Boolean> = sessionDataSource.authState.get()

    override fun set(unauthorized: Boolean) = sessionDataSource.authState.set(unauthorized)
}
