package sessionusecase

import account.ClearUserCacheUseCase
import account.CurrentAccountRepository
import app.auth.RefreshUseCase
import result.ActionResult
import token.TokenDataSource

/**
 * A session is there while an access token is saved. Without one, the saved refresh token is tried
 * once (RefreshUseCase reads it from the saved session when given null); if that fails too, the
 * previous user's cached data and current account are cleared so the next sign-in starts clean.
 */
class SessionUseCaseImpl(
    private val tokens: TokenDataSource,
    private val currentAccount: CurrentAccountRepository,
    private val refresh: RefreshUseCase,
    private val clearUserCache: ClearUserCacheUseCase,
) : SessionUseCase {

    override suspend fun hasSession(): Boolean {
        if (tokens.getAccessToken() != null) return true
        if (refresh.refresh(null) is ActionResult.Success) return true
        clearUserCache()
        currentAccount.clear()
        return false
    }
}
