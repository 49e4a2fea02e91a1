package logout

import app.domain.auth.AuthRepository
import app.storage.TokenStorage
import result.ActionResult
import userdata.UserDataRepository

/**
 * Ends the session at the sign-in service with the stored refresh token, then forgets the tokens
 * and the user's cached data. The device is signed out even when the service cannot be reached.
 */
class LogoutUseCaseImpl(
    private val authRepository: AuthRepository,
    private val tokenStorage: TokenStorage,
    private val userDataRepository: UserDataRepository,
) : LogoutUseCase {

    override suspend fun logout(): ActionResult {
        val result = tokenStorage.load()?.let { authRepository.logout(it.refreshToken) } ?: ActionResult.Success
        tokenStorage.clear()
        userDataRepository.clear()
        return result
    }
}
