/*
 * Takes the given refresh token, or the one in the loaded session when none is given, and verifies
 * it through the payment data source. It saves the returned tokens to storage only when
 * verification succeeds.
 */
package app.auth

import app.datasource.PaymentDataSource
import errors.ErrorInfo
import token.TokenRefreshResult
import result.ActionResult
import app.result.Result
import app.session.SessionRepository
import app.storage.TokenStorage

class RefreshUseCaseImpl(
    private val authRepository: PaymentDataSource,
    private val sessionRepository: SessionRepository,
    private val tokenStorage: TokenStorage,
) : RefreshUseCase {

    override suspend fun refresh(refreshToken: String?): ActionResult {
        // The session is read only when the argument is null, and a failed load yields null.
        val token = refreshToken ?: when (val session = sessionRepository.loadSession()) {
            is Result.Success -> session.value.refreshToken
            is Result.Failure -> null
        }

        if (token == null) return ActionResult.Failure(ErrorInfo("Failed to get refresh token"))

        val refreshTokenResult = authRepository.verifyToken(token)

        // Any result other than TokenRefreshSuccess maps to the same generic failure and leaves
        // storage untouched.
        return if (refreshTokenResult is TokenRefreshResult.TokenRefreshSuccess) {
            tokenStorage.save(refreshTokenResult.tokens)
            ActionResult.Success
        } else {
            ActionResult.Failure(ErrorInfo("Failed to refresh"))
        }
    }
}
