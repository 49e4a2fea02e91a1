package app.data.account

import app.domain.account.AccountRepository
import errors.ErrorInfo
import preferences.PreferenceStore
import result.ActionResult
import token.TokenDataSource
import token.Tokens

/**
 * [AccountRepository] of this device: an account is signed in while [tokenDataSource] holds the
 * session's tokens (the same store the session and network code read).
 */
class AccountRepositoryImpl(
    private val preferenceStore: PreferenceStore,
    private val tokenDataSource: TokenDataSource
) : AccountRepository {

    override suspend fun isLoggedIn(): Boolean = tokenDataSource.load() != null

    override suspend fun saveTokens(tokens: Tokens): ActionResult = try {
        tokenDataSource.save(tokens)
        ActionResult.Success
    } catch (exception: RuntimeException) {
        ActionResult.Failure(ErrorInfo("Unable to store the session: ${exception.message}"))
    }

    override suspend fun clear(): ActionResult = try {
        tokenDataSource.clear()
        ActionResult.Success
    } catch (exception: RuntimeException) {
        ActionResult.Failure(ErrorInfo("Unable to forget the session: ${exception.message}"))
    }
}
