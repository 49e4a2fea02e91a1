/*
 * Runs the browser sign-in in two steps. login asks AuthRepository for a request and, while that
 * request is pending, starts its intent from the current activity. handleRedirect later passes the
 * returned intent to the repository and stores tokens only on success. A non-pending request
 * result, a missing activity or a missing browser ends in a result without opening anything.
 */
package app.login.domain

import android.content.ActivityNotFoundException
import android.content.Intent
import app.domain.auth.AuthRepository
import app.lifecycle.AppLifecycleCallbacks
import app.storage.TokenStorage
import errors.ErrorInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import token.TokenRefreshRequest
import token.TokenRefreshResult

/**
 * Starts the sign-in page from the current activity ([activityProvider]) and keeps the tokens the
 * redirect brings ([tokenStorage]).
 */
class LoginUseCaseImpl(
    private val authRepository: AuthRepository,
    private val tokenStorage: TokenStorage,
    private val activityProvider: AppLifecycleCallbacks,
) : LoginUseCase {

    override suspend fun login(accountType: AccountType, credentials: String?): TokenRefreshResult {
        val result = authRepository.submitRequest(TokenRefreshRequest(accountType, credentials))
        if (result !is TokenRefreshResult.Pending) return result
        val activity = activityProvider.currentActivity
            ?: return TokenRefreshResult.Failure(ErrorInfo("No activity to open the sign-in page from"))
        // startActivityForResult must run on the main thread, so the coroutine switches there.
        return withContext(Dispatchers.Main) {
            try {
                @Suppress("DEPRECATION")
                activity.startActivityForResult(result.intent, LoginUseCase.REQUEST_CODE)
                result
            } catch (exception: ActivityNotFoundException) {
                TokenRefreshResult.Failure(ErrorInfo("No browser to open the sign-in page in"))
            }
        }
    }

    override suspend fun handleRedirect(intent: Intent): TokenRefreshResult {
        val result = authRepository.handlePaymentResult(intent)
        // Failures and cancelled sign-ins return unchanged and leave the stored tokens as they
        // were.
        if (result is TokenRefreshResult.TokenRefreshSuccess) {
            tokenStorage.save(result.tokens)
        }
        return result
    }
}
