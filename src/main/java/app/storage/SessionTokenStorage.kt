package app.storage

import accesstoken.AccessTokenStore
import android.content.Context
import android.content.SharedPreferences
import app.result.Result
import app.session.SessionRepository
import authentication.AuthenticationState
import authstate.AuthStateStore
import errors.ErrorInfo
import logout.LogoutReason
import network.NetworkMonitor
import sessionstore.SessionStore
import token.Tokens

/**
 * The signed-in session on this device, kept in the app's private preferences file [FILE_NAME]:
 * the tokens, the "unauthorized" flag and why the last session ended. It is every view of the
 * session the network layer and the sign-in code use: the tokens saved after sign-in and refresh,
 * the bearer token the [auth.AuthInterceptor] sends, whether someone is signed in, and logout.
 */
class SessionTokenStorage(context: Context) :
    TokenStorage, SessionRepository, AccessTokenStore, NetworkMonitor, SessionStore {

    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    override fun save(tokens: Tokens) {
        preferences.edit()
            .putString(ACCESS_TOKEN, tokens.accessToken)
            .putString(REFRESH_TOKEN, tokens.refreshToken)
            .putLong(EXPIRES_IN, tokens.expiresIn)
            .putLong(ISSUED_AT, tokens.issuedAt)
            // New tokens are authorized until the server says otherwise
            .putBoolean(UNAUTHORIZED, false)
            .remove(LOGOUT_REASON)
            .apply()
    }

    override fun load(): Tokens? {
        val access = preferences.getString(ACCESS_TOKEN, null) ?: return null
        val refresh = preferences.getString(REFRESH_TOKEN, null) ?: return null
        return Tokens(access, refresh, preferences.getLong(EXPIRES_IN, 0), preferences.getLong(ISSUED_AT, 0))
    }

    override fun clear() {
        preferences.edit()
            .remove(ACCESS_TOKEN)
            .remove(REFRESH_TOKEN)
            .remove(EXPIRES_IN)
            .remove(ISSUED_AT)
            .remove(UNAUTHORIZED)
            .apply()
    }

    override suspend fun loadSession(): Result<Tokens> =
        load()?.let { Result.Success(it) } ?: Result.Failure(ErrorInfo("No session"))

    override fun get(): Result<String> = when (val tokens = load()) {
        null -> Result.Failure(ErrorInfo("No access token"))
        else -> Result.Success(tokens.accessToken)
    }

    /** The unauthorized flag, read by the interceptor through [AuthStateStore]. */
    private fun unauthorized(): Result<Boolean> = Result.Success(preferences.getBoolean(UNAUTHORIZED, false))

    /** Sets the unauthorized flag (see [authState]). */
    fun setUnauthorized(unauthorized: Boolean) {
        preferences.edit().putBoolean(UNAUTHORIZED, unauthorized).apply()
    }

    /**
     * Calls made before signing in (configuration, flags, the update check, the sign-in itself) go out without a
     * bearer token; only a stored session that the server has already refused counts as unauthenticated, which
     * the interceptor answers by ending it.
     */
    override fun state(): AuthenticationState =
        if (load() != null && preferences.getBoolean(UNAUTHORIZED, false)) AuthenticationState.Unauthenticated
        else AuthenticationState.Authenticated

    override suspend fun clearSession(reason: LogoutReason) {
        // With no session there is nothing to end (a call made before signing in), and no reason
        // to keep
        if (load() == null) return
        clear()
        preferences.edit().putString(LOGOUT_REASON, reason.name).apply()
    }

    override fun lastLogoutReason(): LogoutReason? =
        preferences.getString(LOGOUT_REASON, null)?.let { name -> LogoutReason.values().firstOrNull { it.name == name } }

    /**
     * The unauthorized flag as an [AuthStateStore]. It is a view rather than a supertype because
     * [AccessTokenStore.get] and [AuthStateStore.get] share a name.
     */
    val authState: AuthStateStore = object : AuthStateStore {
        override fun get(): Result<Boolean> = unauthorized()
        override fun set(unauthorized: Boolean) = setUnauthorized(unauthorized)
    }

    companion object {
        const val FILE_NAME = "auth_session"
        private const val ACCESS_TOKEN = "access_token"
        private const val REFRESH_TOKEN = "refresh_token"
        private const val EXPIRES_IN = "expires_in"
        private const val ISSUED_AT = "issued_at"
        private const val UNAUTHORIZED = "unauthorized"
        private const val LOGOUT_REASON = "logout_reason"
    }
}
