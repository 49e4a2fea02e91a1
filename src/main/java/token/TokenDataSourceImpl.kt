package token

import app.result.Result
import errors.ErrorInfo
import preferences.PreferenceStore

/**
 * Keeps the token pair for the running app, shared by every instance (the component builds a new
 * one per call). Whether a session is saved is also written to the user's preferences under
 * [KEY_HAS_SESSION], so a later start knows one was there. The preference stores hold flags only,
 * so the tokens themselves are not written to them.
 */
class TokenDataSourceImpl(
    private val appPreferences: PreferenceStore,
    private val userPreferences: PreferenceStore,
) : TokenDataSource {

    override fun save(tokens: Tokens) {
        current = tokens
        userPreferences.putBoolean(KEY_HAS_SESSION, true)
    }

    override fun load(): Tokens? = current

    override fun clear() {
        current = null
        userPreferences.putBoolean(KEY_HAS_SESSION, false)
    }

    override suspend fun loadSession(): Result<Tokens> =
        current?.let { Result.Success(it) } ?: Result.Failure(ErrorInfo("No session"))

    companion object {
        const val KEY_HAS_SESSION = "HAS_SESSION"

        @Volatile
        private var current: Tokens? = null
    }
}
