package sessiondata

import app.context.ContextProvider
import app.di.modules.TokenModuleDefault
import app.result.Result
import app.storage.SessionTokenStorage
import logout.LogoutReason
import session.SessionRepository
import token.Tokens

/**
 * The session as the app keeps it in its private session file ([SessionTokenStorage]), the same
 * one sign-in writes and the network layer reads. The file is opened on first use, from the
 * application context.
 */
class SessionRepositoryImpl(
    private val contextProvider: ContextProvider,
    private val defaults: TokenModuleDefault,
) : SessionRepository {

    private val storage by lazy { SessionTokenStorage(contextProvider.getApplicationContext()) }

    override suspend fun loadSession(): Result<Tokens> = storage.loadSession()

    override fun isLoggedIn(): Boolean = storage.load() != null

    override suspend fun clearSession(reason: LogoutReason) = storage.clearSession(reason)

    override fun lastLogoutReason(): LogoutReason? = storage.lastLogoutReason()
}
