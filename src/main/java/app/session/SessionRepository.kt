package app.session

import app.result.Result
import token.Tokens

/**
 * The saved session, read by the token refresh.
 */
interface SessionRepository {
    /** The saved tokens; a failure when no one is signed in. */
    suspend fun loadSession(): Result<Tokens>
}
