package token

import app.session.SessionRepository
import app.storage.TokenStorage

/**
 * The tokens of the signed-in session: stored after sign-in and refresh ([TokenStorage]), and read
 * as the saved session by the token refresh ([SessionRepository]).
 */
interface TokenDataSource : TokenStorage, SessionRepository
