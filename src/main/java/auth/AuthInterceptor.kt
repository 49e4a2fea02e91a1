/*
 * Adds bearer authentication to OkHttp calls and recovers from expired tokens. When authenticated,
 * either the stored auth-state flag or an unauthorized reply triggers a blocking token refresh and
 * one retry. A failed retry, or no token after the refresh, clears the session. When
 * unauthenticated, the session is cleared and a local 401 is returned without any network call.
 */
package auth

import accesstoken.AccessTokenStore
import authentication.AuthenticationState
import authstate.AuthStateStore
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import logout.LogoutReason
import network.NetworkMonitor
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import app.result.Result
import sessionstore.SessionStore
import app.auth.RefreshUseCase

class AuthInterceptor(
    private val accessTokenStore: AccessTokenStore,
    private val authStateStore: AuthStateStore,
    private val networkMonitor: NetworkMonitor,
    private val tokenRefresher: RefreshUseCase,
    private val sessionStore: SessionStore
): Interceptor  {

    /**
     * A failed read yields null, and the request then goes out without an Authorization header.
     */
    private fun accessToken(): String? {
        return when (val token = accessTokenStore.get()) {
            is Result.Success -> {
                token.value
            }
            is Result.Failure -> {
                null
            }
        }
    }



    override fun intercept(chain: Interceptor.Chain): Response {
        return when (networkMonitor.state()) {
            is AuthenticationState.Authenticated -> {
                // Locking on the interceptor makes concurrent calls refresh one at a time; this
                // check refreshes before sending rather than waiting for a 401.
                synchronized(this) {
                    if (isUnauthorized(null)) {
                        refreshTokens()
                    }
                }
                val request = chain.request()
                val response = chain.proceed(attachBearerToken(request, accessToken()))
                // The retry runs inside the lock, so other calls reaching this point wait until
                // the refresh and retry finish.
                synchronized(this) {
                    if (isUnauthorized(response)) {
                        refreshTokens()
                        accessToken()?.let {
                            val retryRequest = attachBearerToken(request, it)
                            // Closes the first response before proceeding again, releasing its
                            // body and connection.
                            response.close()
                            val retryResponse = chain.proceed(retryRequest)
                            if (isUnauthorized(retryResponse)) {
                                logout()
                            }
                            // Returned even when it is still unauthorized, after the session has
                            // been cleared.
                            retryResponse
                        } ?: run {
                            logout()
                            // With no token after the refresh, the original unauthorized response
                            // goes back to the caller.
                            response
                        }
                    } else {
                        response
                    }
                }
            }
            is AuthenticationState.Unauthenticated -> {
                val msg = "Not authenticated."
                logout()
                Response.Builder()
                    .code(HttpURLConnection.HTTP_UNAUTHORIZED)
                    .body("".toResponseBody(null))
                    .protocol(Protocol.HTTP_1_1)
                    .message(msg)
                    .request(chain.request())
                    .build()
            }
        }
    }

    private fun attachBearerToken(request: Request, token: String?): Request {
        // A null or empty token leaves the request unchanged; a token t yields the header
        // "Authorization: Bearer t".
        return if (token.isNullOrEmpty()) {
            request
        } else {
            val requestBuilder = request.newBuilder()
            requestBuilder.header(HEADER_AUTHORIZATION, "$AUTH_TYPE $token").build()
        }
    }

    private fun isUnauthorized(response: Response?): Boolean {
        // A 401 reply decides outright. Otherwise, including the null case used before sending,
        // the stored flag decides, and a failed read counts as authorized.
        if (response?.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
            return true
        }

        return when (val state = authStateStore.get()) {
            is Result.Success -> {
                state.value
            }
            is Result.Failure -> {
                false
            }
        }
    }

    private fun refreshTokens() {
        // runBlocking holds the OkHttp thread until the refresh returns, so the token is read
        // again only afterwards.
        runBlocking(Dispatchers.IO) {
            tokenRefresher.refresh(null)
        }
    }

    private fun logout() {
        runBlocking(Dispatchers.IO) {
            sessionStore.clearSession(LogoutReason.Unauthorized)
        }
    }

    companion object {
        private const val HEADER_AUTHORIZATION = "Authorization"
        private const val AUTH_TYPE = "Bearer"
    }
}
