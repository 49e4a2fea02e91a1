package sessionusecase

import app.storage.TokenStorage

/**
 * A session is there while the sign-in tokens are stored. An expired access token still counts:
 * the network layer refreshes it with the stored refresh token, and ends the session (back to
 * login, with the session-expired notice) when that fails.
 */
class SessionUseCaseImpl(
    private val tokens: TokenStorage,
) : SessionUseCase {

    override suspend fun hasSession(): Boolean = tokens.load() != null
}
