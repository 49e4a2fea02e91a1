package sessionusecase

/**
 * Whether a signed-in session is there to go on with.
 */
interface SessionUseCase {

    /**
     * True when the user is signed in (a saved access token, or a saved refresh token that still
     * gives one). False sends the launcher to login.
     */
    suspend fun hasSession(): Boolean
}
