package app.login.domain

import android.content.Intent
import token.TokenRefreshResult

/**
 * Signs the user in through the sign-in service's page in the browser.
 */
interface LoginUseCase {

    /**
     * Opens the sign-in page for [accountType] ([credentials] prefill a business sign-in started
     * from a link). Returns [TokenRefreshResult.Pending] once the page is open; the page's answer
     * comes back to the current activity under [REQUEST_CODE] and goes to [handleRedirect].
     */
    suspend fun login(accountType: AccountType, credentials: String? = null): TokenRefreshResult

    /** Reads the sign-in page's redirect and, on success, stores the new session's tokens. */
    suspend fun handleRedirect(intent: Intent): TokenRefreshResult

    companion object {
        /** The request code the sign-in page is started with, and its result comes back under. */
        const val REQUEST_CODE = 444
    }
}
