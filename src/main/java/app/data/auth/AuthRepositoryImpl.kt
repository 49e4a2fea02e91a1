package app.data.auth

import android.content.Intent
import android.net.Uri
import android.util.Base64
import app.domain.auth.AuthRepository
import app.login.domain.AccountType
import app.network.NetworkClient
import errors.ErrorInfo
import java.io.IOException
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException
import result.ActionResult
import retrofit2.Response
import token.TokenRefreshRequest
import token.TokenRefreshResult
import token.Tokens

/**
 * Signs in through the sign-in service's browser page and its token endpoints ([AuthApi]).
 *
 * A sign-in has two steps: [submitRequest] makes the page's address (with a fresh state value) and
 * remembers it as pending; the page redirects to [REDIRECT_URI] with a code, and
 * [handlePaymentResult] checks the state and exchanges the code for tokens. Only one sign-in is
 * pending at a time: a new one replaces the old. The code is bound to the sign-in that asked for it
 * (PKCE, S256): the page gets the hash of a fresh secret, and only that secret redeems the code.
 */
class AuthRepositoryImpl(private val networkClient: NetworkClient<AuthApi>) : AuthRepository {

    private class PendingSignIn(val state: String, val accountType: AccountType, val codeVerifier: String)

    @Volatile
    private var pending: PendingSignIn? = null

    override suspend fun submitRequest(tokenRefreshResult: TokenRefreshRequest): TokenRefreshResult {
        val state = UUID.randomUUID().toString()
        val codeVerifier = base64Url(ByteArray(32).also(SecureRandom()::nextBytes))
        val codeChallenge = base64Url(MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray()))
        val uri = try {
            Uri.parse(networkClient.baseUrl + AuthApi.AUTHORIZE_PATH).buildUpon()
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("redirect_uri", REDIRECT_URI)
                .appendQueryParameter("state", state)
                .appendQueryParameter("code_challenge", codeChallenge)
                .appendQueryParameter("code_challenge_method", "S256")
                .appendQueryParameter("account_type", tokenRefreshResult.accountType.value)
                .apply { tokenRefreshResult.credentials?.let { appendQueryParameter("login_hint", it) } }
                .build()
        } catch (exception: IllegalStateException) {
            // No base URL is set
            return TokenRefreshResult.Failure(ErrorInfo(exception.message))
        }
        pending = PendingSignIn(state, tokenRefreshResult.accountType, codeVerifier)
        return TokenRefreshResult.Pending(Intent(Intent.ACTION_VIEW, uri))
    }

    override suspend fun handlePaymentResult(data: Intent): TokenRefreshResult {
        val redirect = data.data ?: return if (pending != null) {
            // The browser came back without a redirect: the user closed the page
            pending = null
            TokenRefreshResult.Cancelled
        } else {
            TokenRefreshResult.Ignored
        }
        val signIn = pending
        if (signIn == null || redirect.getQueryParameter("state") != signIn.state) {
            return TokenRefreshResult.Ignored
        }
        pending = null
        redirect.getQueryParameter("error")?.let { return errorResult(it) }
        val code = redirect.getQueryParameter("code")
            ?: return TokenRefreshResult.Failure(ErrorInfo("The sign-in redirect has no code"))
        return call { token(AuthApi.GRANT_CODE, code = code, redirectUri = REDIRECT_URI, codeVerifier = signIn.codeVerifier) }
    }

    override suspend fun verifyToken(token: String): TokenRefreshResult =
        call { token(AuthApi.GRANT_REFRESH, refreshToken = token) }

    override suspend fun logout(refreshToken: String): ActionResult = try {
        val response = networkClient.api.logout(refreshToken)
        if (response.isSuccessful) ActionResult.Success
        else ActionResult.Failure(ErrorInfo("Logout failed", response.code().toString()))
    } catch (exception: IOException) {
        ActionResult.Failure(ErrorInfo(exception.message))
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: IllegalStateException) {
        ActionResult.Failure(ErrorInfo(exception.message))
    }

    /**
     * Told the simple name of each screen that closes. A sign-in is answered to the screen that
     * started it, so when the login screen closes, a sign-in still pending can no longer be answered
     * and is dropped.
     */
    override fun createPaymentIntent(paymentId: String): ActionResult {
        if (paymentId == LOGIN_SCREEN) {
            pending = null
        }
        return ActionResult.Success
    }

    private suspend fun call(request: suspend AuthApi.() -> Response<TokenResponse>): TokenRefreshResult {
        val response = try {
            networkClient.api.request()
        } catch (exception: IOException) {
            return TokenRefreshResult.Failure(ErrorInfo(exception.message))
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: IllegalStateException) {
            return TokenRefreshResult.Failure(ErrorInfo(exception.message))
        }
        val body = response.body()
        if (response.isSuccessful && body?.accessToken != null && body.refreshToken != null) {
            return TokenRefreshResult.TokenRefreshSuccess(
                Tokens(body.accessToken, body.refreshToken, body.expiresIn ?: 0)
            )
        }
        val error = body?.error ?: response.errorBody()?.string()?.let { ERROR.find(it)?.groupValues?.get(1) }
        return errorResult(error ?: response.code().toString())
    }

    private fun base64Url(bytes: ByteArray) = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)

    private fun errorResult(error: String): TokenRefreshResult = when (error) {
        "access_denied", "cancelled" -> TokenRefreshResult.Cancelled
        "too_many_attempts" -> TokenRefreshResult.TooManyAttempts
        "challenge_expired" -> TokenRefreshResult.ChallengeExpired
        "corporation_does_not_exist" -> TokenRefreshResult.CorporationDoesNotExist
        else -> TokenRefreshResult.Failure(ErrorInfo("Sign-in failed", error))
    }

    companion object {
        /** Where the sign-in page sends the browser back to: the app itself. */
        const val REDIRECT_URI = "com.sixfiveninetaxis.passengerapp://auth/redirect"
        private const val LOGIN_SCREEN = "LoginActivity"
        private val ERROR = Regex("\"error\"\\s*:\\s*\"([^\"]+)\"")
    }
}
