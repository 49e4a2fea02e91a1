package sessionusecase

import account.CurrentAccountRepository
import app.auth.RefreshUseCase
import app.storage.TokenStorage

/**
 * A session is there while the sign-in tokens are stored. An expired access token still counts:
 * the network layer refreshes it with the stored refresh token, and ends the session (back to
 * login, with the session-expired notice) when that fails. Without a session, what was cached for
 * the last user is dropped.
 */
class SessionUseCaseImpl(
    private val tokens: TokenStorage,
    private val currentAccount: CurrentAccountRepository,
    private val refresh: RefreshUseCase,
    private val clearUserCache: suspend () -> Unit,
) : SessionUseCase {

    override suspend fun hasSession(): Boolean {
        if (tokens.load() != null) return true
        clearUserCache()
        return false
    }
}
