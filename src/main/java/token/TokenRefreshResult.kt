package token

import android.content.Intent
import errors.ErrorInfo

/**
 * Outcome of a step of signing in or of refreshing the tokens.
 */
sealed class TokenRefreshResult {

    /** Signed in. Every success carries the new tokens as a [TokenRefreshSuccess]. */
    sealed class Success : TokenRefreshResult()

    /** New tokens were issued, from a sign-in redirect's code or from a refresh token. */
    data class TokenRefreshSuccess(val tokens: Tokens) : Success()

    /**
     * The sign-in page has to be shown: [intent] opens it. The result comes back to the activity
     * that started it, under request code 444.
     */
    data class Pending(val intent: Intent) : TokenRefreshResult()

    /** The user left the sign-in page without signing in. */
    object Cancelled : TokenRefreshResult()

    /** The redirect was not an answer to a sign-in this app started (no sign-in pending, or another state). */
    object Ignored : TokenRefreshResult()

    /** The sign-in service refused: too many attempts. */
    object TooManyAttempts : TokenRefreshResult()

    /** The sign-in challenge (the code sent to the user) expired before it was answered. */
    object ChallengeExpired : TokenRefreshResult()

    /** A business sign-in named a corporation the service doesn't know. */
    object CorporationDoesNotExist : TokenRefreshResult()

    /** Any other failure: the service answered with an error or could not be reached. */
    data class Failure(val error: ErrorInfo?) : TokenRefreshResult()
}
